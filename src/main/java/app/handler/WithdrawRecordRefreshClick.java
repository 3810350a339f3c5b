/*
 * Retry handler for withdraw records. It hides the empty-state image, shows the refresh spinner,
 * and asks the presenter for records at the current pageNo without resetting it to the first page.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.WithdrawRecordActivity;

public final class WithdrawRecordRefreshClick implements View.OnClickListener {
    public final WithdrawRecordActivity activity;

    public WithdrawRecordRefreshClick(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.emptyImage.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(true);
        activity.presenter.requestRecords(activity.pageNo);
    }
}
