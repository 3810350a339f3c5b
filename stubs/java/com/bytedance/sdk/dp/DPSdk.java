// Stand-in for the ByteDance content SDK's DPSdk (not served here): init keeps the app, start answers once on the main
// thread, factory makes the quiz draw feed of stubs/data/quiz.json.
package com.bytedance.sdk.dp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class DPSdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static Application app;
    static long userId;
    private static boolean started;

    public interface StartListener {
        void onStartComplete(boolean success, String msg);
    }

    /**
     * The setting file and config are ignored in this stub; the real SDK reads both at init.
     */
    public static void init(Application application, String settingFile, DPSdkConfig config) {
        app = application;
    }

    public static void start(StartListener listener) {
        MAIN.post(() -> {
            started = app != null;
            listener.onStartComplete(started, started ? "sdk启动成功" : "sdk未初始化，请先初始化sdk之后再启动sdk");
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createDraw(DPWidgetDrawParams params) {
                return DPDrawFragment.create(params);
            }

            @Override
            public void notifyUserInfo(DPUser user) {
                userId = user.userId;
            }
        };
    }
}
