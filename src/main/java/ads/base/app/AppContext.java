/*
 * Keeps the running Application in a static field so code with no Context, such as LinkConfig and
 * CipherUtils, can reach it.
 */
package ads.base.app;

import android.app.Application;

/**
 * Base of the app's Application: holds the running instance for code without a Context.
 */
public class AppContext extends Application {
    public static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
    }
}
