/*
 * Declares a constructor taking an activity and target package name; it stores neither.
 */
package douyin.auth.launch;

import android.app.Activity;

public class AuthLauncher {

    public AuthLauncher(Activity activity, String targetAuthPackageName) {

    }
}
