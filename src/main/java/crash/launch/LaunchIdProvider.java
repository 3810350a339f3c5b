/*
 * Returns a random UUID string stored under "launch_did" in the "crash_launch" preferences. It
 * creates and saves the value on the first call, so later calls return the same string.
 */
package crash.launch;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An id made on the first launch and kept in preferences afterwards.
 */
public class LaunchIdProvider {
    public static String get(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("crash_launch", Context.MODE_PRIVATE);
        String id = prefs.getString("launch_did", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("launch_did", id).apply();
        }
        return id;
    }
}
