/*
 * Class with no state; its constructor accepts an activity and a caller key.
 */
package sdk.activity.entry;

import android.app.Activity;

public class ActivityBridge {

    public ActivityBridge(Activity activity, String callerKey) {
    }
}
