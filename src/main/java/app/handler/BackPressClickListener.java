/*
 * Click handler that forwards every click to the settings activity's own back-press handling, so
 * the view acts like the system back key.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.SetActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final SetActivity activity;

    public BackPressClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
