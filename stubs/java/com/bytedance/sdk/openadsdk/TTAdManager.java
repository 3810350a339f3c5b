// Stand-in for the ByteDance CSJ ad SDK's ad manager (not served here): hands out loaders bound to a context.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new AdLoader(context);
    }
}
