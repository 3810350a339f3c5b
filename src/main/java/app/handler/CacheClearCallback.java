package app.handler;

import com.brimelor.video.act.SetActivity;

import app.dialog.DialogUtils;

public final class CacheClearCallback implements DialogUtils.ConfirmCallback {
    public final SetActivity activity;

    public CacheClearCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        SetActivity activity = this.activity;
        activity.showLoading("");
        activity.presenter.cancelAccount();
    }
}
