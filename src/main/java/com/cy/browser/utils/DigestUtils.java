/*
 * Hashes strings to lowercase hex MD5 and builds a time-stamped token by Base64-encoding text and
 * swapping characters at fixed positions. createToken runs applySwaps twice, and applySwaps calls
 * swapChars once per index pair.
 */
package com.cy.browser.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    /**
     * Returns null for null input; if MD5 or UTF-8 is unavailable, the catch blocks leave text as
     * passed in, so the input itself is returned.
     */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            //Create MessageDigest object for MD5  
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //Update input string in message digest  
            digest.reset();
            digest.update(text.getBytes("UTF-8"));
            //Converts message digest value in base 16 (hex)  
            byte[] hash = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255, and single-digit values get
                // a leading zero: byte 0x0A gives "a", then "0a". Each of the 16 digest bytes
                // therefore yields two characters, 32 in total.
                if (Integer.toHexString(0xFF & hash[i]).length() == 1) {
                    hexString.append("0").append(Integer.toHexString(0xFF & hash[i]));
                } else {
                    hexString.append(Integer.toHexString(0xFF & hash[i]));
                }
            }
            text = hexString.toString();
        } catch (NoSuchAlgorithmException e) {


        } catch (UnsupportedEncodingException e) {
        }

        return text;
    }

    /**
     * Base64-encodes str, then reads swaps as consecutive 1-based pairs: (1, 8) swaps the
     * characters at index 0 and 7, and the extra i++ moves on to the next pair.
     */
    private static String applySwaps(String str, int ...swaps) {
        String b64 = Base64Utils.encode(str.getBytes(), 0, str.getBytes().length);

        // swaps holds 1-based index pairs
        for (int i = 0; i < swaps.length; i++) {
            b64 = swapChars(b64, swaps[i] - 1, swaps[i+1] - 1);
            i++;
        }
        return b64;
    }

    public static String createToken(String password) {
        long timestamp  = System.currentTimeMillis();
        String encrypt = password + "|" + timestamp;
        // The payload is encoded and swapped, then that result is encoded and swapped again with a
        // second set of pairs; the millisecond timestamp makes repeated calls give different
        // tokens.
        String b64 = applySwaps(encrypt, 1, 8, 3, 5, 4, 13);
        String secretKey = applySwaps(b64, 9, 12, 7, 17, 18, 20);
        return secretKey;
    }

    /**
     * Requires i < j, both inside str; for example swapChars("abcdef", 1, 3) builds "a" + 'd' +
     * "c" + 'b' + "ef" = "adcbef".
     */
    public static String swapChars(String str, int i, int j) {
        char x = str.charAt(i);
        char y = str.charAt(j);

        return str.substring(0, i) + y + str.substring(i+1, j) + x + str.substring(j+1, str.length());
    }
}
