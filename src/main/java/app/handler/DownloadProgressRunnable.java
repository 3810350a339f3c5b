/*
 * Runnable that pushes the event's count and enabled flag into the shared UpdateDialog's download
 * state when it runs.
 */
package app.handler;

import app.account.award.RewardParams;
import app.dialog.UpdateDialog;
import app.eventbus.Event;

public final class DownloadProgressRunnable implements Runnable {
    public final Event event;

    public DownloadProgressRunnable(Event event) {
        this.event = event;
    }

    @Override
    public final void run() {
        // The dialog instance is looked up when the runnable runs, not when it is created.
        UpdateDialog dialog = UpdateDialog.getInstance();
        // The event must be a RewardParams, otherwise this cast throws ClassCastException.
        RewardParams params = (RewardParams) event;
        dialog.updateDownloadState(params.count, params.enabled);
    }
}
