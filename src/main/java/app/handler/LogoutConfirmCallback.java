/*
 * Confirm callback for SetActivity that shows an empty loading indicator and asks the activity's
 * presenter to cancel the account.
 */
package app.handler;

import com.brimelor.video.act.SetActivity;

import app.dialog.DialogUtils;

public final class LogoutConfirmCallback implements DialogUtils.ConfirmCallback {
    public final SetActivity activity;

    public LogoutConfirmCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        SetActivity activity = this.activity;
        activity.showLoading("");
        activity.presenter.cancelAccount();
    }
}
