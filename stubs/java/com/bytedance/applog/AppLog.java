// Stand-in for the ByteDance AppLog analytics SDK (not served here): init tells the config's logger what it was given;
// nothing is sent anywhere.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    public static void init(Context context, InitConfig initConfig) {
        if (initConfig.logger != null) {
            initConfig.logger.log("AppLog init aid=" + initConfig.aid + " channel=" + initConfig.channel
                    + " package=" + context.getPackageName(), null);
        }
    }
}
