/*
 * Pull-to-refresh listener for the feedback record list. Each refresh resets the activity's
 * current page to 1 before the presenter loads, so the list restarts from its first page.
 */
package app.handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimelor.video.act.FeedRecordActivity;

public final class FeedRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedRecordActivity activity;

    public FeedRecordRefreshListener(FeedRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.currentPage = 1;
        activity.presenter.loadFeed(activity.currentPage);
    }
}
