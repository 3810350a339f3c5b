/*
 * Click listener for the feedback record screen's back control; it forwards the tap to the
 * activity's back-press handling, just like the system back key.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.FeedRecordActivity;

public final class FeedRecordBackClick implements View.OnClickListener {
    public final FeedRecordActivity activity;

    public FeedRecordBackClick(FeedRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
