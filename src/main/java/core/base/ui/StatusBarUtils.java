/*
 * Adjusts the window's status bar: it switches the light-status-bar flag for dark icons and sets
 * the bar color.
 */
package core.base.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Status bar helper: dark or light icons, and the bar color.
 */
public class StatusBarUtils {

    /** dark true gives dark icons for a light bar (API 23+). */
    public static void setStatusBarMode(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = window.getDecorView();
        // The current flags are read first so that only the light-status-bar bit changes; dark
        // false clears that bit and keeps every other visibility flag.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
