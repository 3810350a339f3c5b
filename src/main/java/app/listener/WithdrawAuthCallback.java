package app.listener;

import com.brimelor.video.frg.WithdrawDialogCallback;

import app.dialog.AlipayAuthHelper;

/**
 * Keeps the withdraw click listener it was built for and holds no other state.
 */
public class WithdrawAuthCallback implements AlipayAuthHelper.AuthCallback {
    public final WithdrawDialogCallback withdrawListener;

    public WithdrawAuthCallback(WithdrawDialogCallback withdrawListener) {
        this.withdrawListener = withdrawListener;
    }
}
