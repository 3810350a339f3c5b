/*
 * Keeps string values encrypted with the key from CipherUtils.getKey(), in two stores. One store
 * is an app SharedPreferences file, read and written one key at a time. The other is a JSON config
 * per name: it is read through CommonUtils.readConfig and rewritten whole to a file under external
 * storage. The two config methods lock on the class, so a read-merge-write is not interleaved with
 * another config call. Every failure is swallowed; readers then return null, and writers leave the
 * store as it was.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.json.JSONObject;

import app.crypto.core.codec.cipher.CipherUtils;
import common.util.core.helpers.CommonUtils;

public class a {
    /**
     * Returns the decrypted value for key in the prefs file prefName, or null when the context is
     * null, either name is empty, the stored value is empty, or reading or decrypting throws.
     */
    public static String a(Context context, String prefName, String key) {
        if (context != null) {
            if (!CommonUtils.isEmpty(prefName)) {
                if (CommonUtils.isEmpty(key)) {
                    return null;
                }
                try {
                    // A missing key gives the default and then falls into the empty check.
                    String stored = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, "");
                    if (!CommonUtils.isEmpty(stored)) {
                        return CipherUtils.decrypt(CipherUtils.getKey(), stored);
                    }
                } catch (Throwable ignored) {
                }
                return null;
            }
        }
        return null;
    }

    public static void a(String name, String key, String value) {
        synchronized (a.class) {
            if (!CommonUtils.isEmpty(name)) {
                if (!CommonUtils.isEmpty(key)) {
                    try {
                        String stored = CommonUtils.readConfig(name);
                        JSONObject config = new JSONObject();
                        if (CommonUtils.isNotEmpty(stored)) {
                            try {
                                // Stored text that is not valid JSON is replaced by an empty
                                // object, so this write keeps only the new key.
                                config = new JSONObject(stored);
                            } catch (Exception ignored) {
                                config = new JSONObject();
                            }
                        }
                        config.put(key, CipherUtils.encrypt(CipherUtils.getKey(), value));
                        String json = config.toString();
                        try {
                            // Removes any JVM system property with the config's name. A failure
                            // here is caught on its own so that the file write still runs.
                            System.clearProperty(name);
                        } catch (Throwable ignored) {
                        }
                        // Writes the merged config to .SystemConfig/<name> under the external
                        // storage root. A directory there is left alone.
                        if (CommonUtils.isExternalStorageAvailable()) {
                            String path = ".SystemConfig" + File.separator + name;
                            try {
                                // Availability is checked again inside the try, so an exception
                                // from the storage checks or the file calls skips only the write.
                                if (CommonUtils.isExternalStorageAvailable()) {
                                    File file = new File(Environment.getExternalStorageDirectory(), path);
                                    // Creates the .SystemConfig folder if needed; the result of
                                    // mkdirs is not checked, and a failed create surfaces as an
                                    // exception on the open below.
                                    file.getParentFile().mkdirs();
                                    if (!file.isDirectory()) {
                                        try (FileOutputStream out = new FileOutputStream(file)) {
                                            out.write(json.getBytes("UTF-8"));
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * Encrypts value and stores it under key in the prefs file prefName through
     * CommonUtils.putPrefs. It does nothing when the context is null or either name is empty.
     */
    public static void a(Context context, String prefName, String key, String value) {
        if (!CommonUtils.isEmpty(prefName) && !CommonUtils.isEmpty(key)) {
            if (context != null) {
                try {
                    String encrypted = CipherUtils.encrypt(CipherUtils.getKey(), value);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put(key, encrypted);
                    CommonUtils.putPrefs(context, prefName, hashMap);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public static String a(String name, String key) {
        synchronized (a.class) {
            if (!CommonUtils.isEmpty(name)) {
                if (!CommonUtils.isEmpty(key)) {
                    try {
                        String stored = CommonUtils.readConfig(name);
                        if (CommonUtils.isEmpty(stored)) {
                            return null;
                        }
                        // getString throws when the key is absent, and the catch below turns that
                        // into null.
                        String encrypted = new JSONObject(stored).getString(key);
                        return CommonUtils.isEmpty(encrypted) ? null : CipherUtils.decrypt(CipherUtils.getKey(), encrypted);
                    } catch (Throwable ignored) {
                    }
                }
            }
            return null;
        }
    }
}
