/*
 * Shows toasts using an Application kept in a static field; initApplication must run before either
 * toast method, because both pass that field as the context.
 */
package com.lib.sheriff.util;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {
    private static Application application;

    public static void initApplication(Application app) {
        application = app;
    }

    public static void makeShortToast(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }

    public static void makeLongToast(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_LONG).show();
    }
}
