/*
 * Hashes bytes with MD5 and writes each of the 16 digest bytes as two hex digits, which gives a
 * 32-character string.
 */
package sdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureHelper {
    /**
     * Lower-case hex MD5 of the bytes.
     */
    public static String encode(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // %02x keeps the leading zero, so byte 0x0a becomes "0a", and a negative byte such
                // as -1 prints as "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
