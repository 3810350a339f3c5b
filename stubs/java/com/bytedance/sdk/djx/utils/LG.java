// Stand-in for the ByteDance drama SDK's logger LG (not served here).
package com.bytedance.sdk.djx.utils;

import android.util.Log;

public final class LG {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
