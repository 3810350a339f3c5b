/*
 * Runnable that shows a loading dialog with the given message, but only if the activity's loading
 * flag is still set when it runs. A delayed post therefore does nothing once loading has ended.
 */
package app.handler;

import com.brimelor.video.act.BaseActivity;

import app.dialog.DialogUtils;

public final class ShowMessageTask implements Runnable {
    public final BaseActivity activity;
    public final String message;

    public ShowMessageTask(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        if (activity.loading) {
            DialogUtils.showLoading(activity, message, false);
        }
    }
}
