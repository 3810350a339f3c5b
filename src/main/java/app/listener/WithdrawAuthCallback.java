package app.listener;

import com.brimelor.video.frg.WithdrawDialogCallback;

import app.dialog.AlipayAuthHelper;

/**
 * Keeps the withdraw dialog callback it was built for and holds no other state.
 */
public class WithdrawAuthCallback implements AlipayAuthHelper.AuthCallback {
    public final WithdrawDialogCallback withdrawCallback;

    public WithdrawAuthCallback(WithdrawDialogCallback withdrawCallback) {
        this.withdrawCallback = withdrawCallback;
    }
}
