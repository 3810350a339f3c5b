/*
 * Reads the install channel from the app's manifest meta-data through AppContext, falling back to
 * "1" when the entry is absent or the lookup fails.
 */
package ads.config;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import ads.base.app.AppContext;

/**
 * The install channel, from the manifest meta-data "CHANNEL" (default "1").
 */
public class LinkConfig {
    public static String link() {
        try {
            AppContext app = AppContext.getInstance();
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // String.valueOf turns a numeric meta-data value into text, so an integer 5
                // becomes "5".
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "1";
    }
}
