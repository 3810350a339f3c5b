// Stand-in for the ByteDance CSJ ad SDK's TTAdSdk (not served here): init keeps the config, start answers on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        AdViews.MAIN.post(() -> {
            if (config == null) callback.fail(4000, "TTAdSdk.init was not called");
            else if (config.appId == null || config.appId.isEmpty()) callback.fail(4001, "appId is empty");
            else callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
