/*
 * Click listener for the feedback screen's back control; a tap goes to the activity's back-press
 * handling, so it acts like the system back key.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.FeedBackActivity;

public final class FeedBackBackClick implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackBackClick(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
