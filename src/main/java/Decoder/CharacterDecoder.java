package Decoder;

import java.io.IOException;

/**
 * 字符解码器基类（FileUtils 用它解 Base64）
 */
public abstract class CharacterDecoder {

    public abstract byte[] decodeBuffer(String text) throws IOException;
}
