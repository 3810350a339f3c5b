/*
 * Pull-to-refresh listener for withdraw records. Each refresh sets pageNo back to 1 before
 * requesting records, so the list reloads from its first page instead of the last loaded one.
 */
package app.handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimelor.video.act.WithdrawRecordActivity;

public final class WithdrawRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WithdrawRecordActivity activity;

    public WithdrawRecordRefreshListener(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.pageNo = 1;
        activity.presenter.requestRecords(activity.pageNo);
    }
}
