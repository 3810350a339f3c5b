package app.handler;

import app.account.award.RewardParams;
import app.dialog.UpdateDialog;
import app.eventbus.Event;

public final class ReportRunnable implements Runnable {
    public final Event report;

    public ReportRunnable(Event report) {
        this.report = report;
    }

    @Override
    public final void run() {
        Event report = this.report;
        UpdateDialog dialog = UpdateDialog.getInstance();
        // The event must be a RewardParams, otherwise this cast throws ClassCastException.
        RewardParams params = (RewardParams) report;
        dialog.updateDownloadState(params.count, params.enabled);
    }
}
