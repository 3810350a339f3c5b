/*
 * Confirm callback for PersonalInfoActivity that starts account cancellation through the
 * activity's cancelAccountPresenter once the user confirms.
 */
package app.handler;

import com.brimelor.video.act.PersonalInfoActivity;

import app.dialog.DialogUtils;

public final class PersonalInfoLogoutCallback implements DialogUtils.ConfirmCallback {
    public final PersonalInfoActivity activity;

    public PersonalInfoLogoutCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The loading dialog goes up before logout so it covers the request.
        activity.showLoading("");
        activity.cancelAccountPresenter.cancelAccount();
    }
}
