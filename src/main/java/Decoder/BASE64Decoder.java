package Decoder;

import java.io.IOException;
import java.util.Base64;

/**
 * Base64 解码（忽略换行等非 Base64 字符）
 */
public class BASE64Decoder extends CharacterDecoder {

    @Override
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
