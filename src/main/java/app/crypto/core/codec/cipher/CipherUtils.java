/*
 * Encrypts and decrypts short strings with AES-GCM under one random 128-bit key. getKey creates
 * that key on first use and stores it Base64-encoded in the "cipher" preferences. Callers fetch
 * the key from getKey and pass it to encrypt or decrypt. encrypt puts a fresh 12-byte IV in front
 * of the ciphertext, decrypt splits it off again, and both build their Cipher through the shared
 * cipher helper.
 */
package app.crypto.core.codec.cipher;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ads.base.app.AppContext;

/**
 * AES-GCM for small stored values. The key is made once per install and kept in preferences;
 * keys and results are Base64 text, the IV leads the ciphertext.
 */
public class CipherUtils {
    /**
     * Synchronized so that two first callers cannot each generate and store a different key.
     */
    public static synchronized String getKey() throws Exception {
        SharedPreferences prefs = AppContext.getInstance().getSharedPreferences("cipher", Context.MODE_PRIVATE);
        String key = prefs.getString("key", null);
        if (key == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            key = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
            prefs.edit().putString("key", key).apply();
        }
        return key;
    }

    public static String encrypt(String key, String value) throws Exception {
        byte[] iv = new byte[12];
        // A new random IV on every call is required because GCM must not reuse an IV under the
        // same key.
        new SecureRandom().nextBytes(iv);
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(value.getBytes("UTF-8"));
        // The output is 12 IV bytes, then the ciphertext with its 16-byte tag; a 5-byte value
        // gives 12 + 5 + 16 = 33 bytes before Base64.
        byte[] out = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(data, 0, out, iv.length, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String value) throws Exception {
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, java.util.Arrays.copyOf(in, 12));
        // Bytes 12 onward are the ciphertext and tag; a wrong key or altered text fails the tag
        // check and throws.
        return new String(cipher.doFinal(in, 12, in.length - 12), "UTF-8");
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
