/*
 * Class with no state, constructed from an activity and a caller key string.
 */
package sdk.activity.entry;

import android.app.Activity;

public class ActivityEntry {
    public ActivityEntry(Activity activity, String callerKey) {
    }
}
