/*
 * Small Android helpers: string emptiness through TextUtils, a config lookup that falls back from
 * system properties to a file on external storage, and a bulk write into a private preferences
 * file.
 */
package common.util.core.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class CommonUtils {
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * A named config: the system property of that name, else the file .SystemConfig/<name> on
     * external storage; null when neither holds it.
     */
    public static String readConfig(String name) throws Exception {
        String value = System.getProperty(name);
        // A non-empty property wins. When external storage is not mounted, the property is
        // returned as found, possibly null, and the file is never read.
        if (isNotEmpty(value) || !isExternalStorageAvailable()) {
            return value;
        }
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + name);
        // The whole file is read as UTF-8, so a trailing newline stays part of the value; a
        // directory or a missing path gives null.
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void putPrefs(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply commits all entries together without blocking; keys already in the file are
        // overwritten and all other keys are kept.
        editor.apply();
    }
}
