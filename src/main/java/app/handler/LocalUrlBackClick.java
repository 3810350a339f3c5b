/*
 * Click listener for the local URL screen's back control; it forwards the tap to the activity's
 * back-press handling, matching the system back key.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.LocalUrlActivity;

public final class LocalUrlBackClick implements View.OnClickListener {
    public final LocalUrlActivity activity;

    public LocalUrlBackClick(LocalUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
