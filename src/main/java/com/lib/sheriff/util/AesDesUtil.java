/*
 * Encodes request and response bodies in both directions: encode turns UTF-8 text into Base64 of
 * AES cipher text and decode reverses it. Each call builds a fresh Cipher from the shared key, so
 * no cipher state is shared between calls.
 */
package com.lib.sheriff.util;

import android.util.Base64;

import com.lib.sheriff.constant.ApiConstant;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's body encoding: AES/ECB/PKCS5Padding with ApiConstant.AES_KEY, then Base64 of the
 * cipher text. decode reverses encode.
 */
public class AesDesUtil {

    public static String encode(String text) throws GeneralSecurityException {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on a single line with no line breaks inside the string.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decode(String text) throws GeneralSecurityException {
        // trim drops whitespace around the input, such as a trailing newline, before Base64
        // decoding; a wrong key or broken padding surfaces as a GeneralSecurityException.
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text.trim(), Base64.DEFAULT));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(ApiConstant.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
