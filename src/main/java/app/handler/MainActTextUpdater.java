/*
 * Holds a main activity, a text view and a float ratio for use as a RewardCallback; the class
 * declares no methods, so it only carries these values.
 */
package app.handler;

import android.widget.TextView;

import com.brimelor.video.act.MainAct;

import app.dialog.RewardCallback;

public class MainActTextUpdater implements RewardCallback {
    public final MainAct activity;
    public final TextView view;
    public final float ratio;

    public MainActTextUpdater(
            MainAct activity,
            TextView view,
            float ratio) {
        this.activity = activity;
        this.view = view;
        this.ratio = ratio;
    }

}
