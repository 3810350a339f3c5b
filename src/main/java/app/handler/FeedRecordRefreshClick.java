/*
 * Retry handler for the feedback record list. It hides the empty-state image, shows the
 * swipe-refresh spinner and asks the presenter to reload the activity's current page rather than
 * page one.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.FeedRecordActivity;

public final class FeedRecordRefreshClick implements View.OnClickListener {
    public final FeedRecordActivity activity;

    public FeedRecordRefreshClick(FeedRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.emptyImageView.setVisibility(View.GONE);
        activity.refreshLayout.setRefreshing(true);
        activity.presenter.loadFeed(activity.currentPage);
    }
}
