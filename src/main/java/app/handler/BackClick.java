/*
 * Routes a view click to the history activity's onBackPressed, so the button acts as the screen's
 * back action.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.VideoHistoryAct;

public final class BackClick implements View.OnClickListener{
    public final VideoHistoryAct activity;

    public BackClick(VideoHistoryAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
