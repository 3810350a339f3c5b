/*
 * Click listener on the feedback screen that opens the feedback record list through
 * FeedRecordActivity's static start helper, using the feedback activity as the launching context.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.FeedBackActivity;
import com.brimelor.video.act.FeedRecordActivity;

public final class FeedBackRecordClick implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackRecordClick(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedRecordActivity.start(activity);
    }
}
