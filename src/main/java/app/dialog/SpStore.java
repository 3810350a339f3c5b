/*
 * Keeps values in the app's private SharedPreferences file named after the package, with objects
 * stored as Gson JSON strings. putObject with null writes an empty string, which getObject reads
 * back as null, so null survives a save and load.
 */
package app.dialog;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ads.base.app.AppContext;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class SpStore {
    public SharedPreferences preferences;
    public static SpStore instance;

    public SpStore() {
        // AppContext.instance must be set before the first SpStore is built.
        Application context = AppContext.instance;
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            // A missing key and a stored empty string both yield null.
            return null;
        }
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            // Unparseable JSON also yields null instead of throwing.
            return null;
        }
    }

    public <T> void putObject(String key, T t) {
        if (t == null) {
            // apply writes to disk asynchronously, but later reads through the same preferences
            // see the new value at once.
            preferences.edit().putString(key, "").apply();
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(t);
            preferences.edit().putString(key, json).apply();
        }
    }

    public long getLong(String key, long defaultVal) {
        return preferences.getLong(key, defaultVal);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

}
