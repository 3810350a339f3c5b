/*
 * Static logging switch: every call does nothing until initLog sets the shared flag, and after
 * that messages go to Logcat under the one tag unless a tag is given.
 */
package com.lib.sheriff.util;

import android.util.Log;

/** Logcat under one tag; silent until initLog(). */
public class LogUtil {
    private static final String TAG = "sheriff";
    private static boolean enabled;

    public static void initLog() {
        enabled = true;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (enabled) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (enabled) Log.e(TAG, String.valueOf(msg));
    }
}
