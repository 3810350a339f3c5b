/*
 * Holds an app-wide flag and reads this app's installed version name from the package manager.
 */
package app.dialog;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App-wide flags and the app's version name.
 */
public class AppInfo {
    /**
     * Set by SpaAct when an app of the block list is installed; some rows and routes are hidden then.
     */
    public static boolean blockedAppInstalled;

    public static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The empty string is returned when the package manager cannot find the app's own
            // package.
            return "";
        }
    }
}
