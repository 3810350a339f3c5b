// Stand-in for the ByteDance drama SDK's Utils (not served here): IS_P tells whether it runs as a plugin (it does not).
package com.bytedance.sdk.djx.utils;

public final class Utils {
    public static boolean IS_P = false;
}
