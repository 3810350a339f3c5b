/*
 * Holds one lazily created SharedPreferences handle, opened in private mode under the app name
 * plus a fixed suffix. DeviceIds reads its "isallow" flag through this handle.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.brimelor.video.R;

import ads.base.app.AppContext;

/**
 * 读写配置文件
 */
public class AppPrefs {

    public static volatile AppPrefs instance;
    public SharedPreferences prefs;
    public AppPrefs() {
        Context context = AppContext.instance;
        String prefsName = context.getString(R.string.app_name)+"pangel";
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
    /**
     * Uses double-checked locking on the volatile field. AppContext.instance must already be set
     * before the first call, because the constructor reads it.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

}
