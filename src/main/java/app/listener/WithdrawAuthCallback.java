package app.listener;

import com.brimelor.video.frg.WithdrawClickListener;

import app.dialog.AlipayAuthHelper;

/**
 * Keeps the withdraw click listener it was built for and holds no other state.
 */
public class WithdrawAuthCallback implements AlipayAuthHelper.AuthCallback {
    public final WithdrawClickListener withdrawListener;

    public WithdrawAuthCallback(WithdrawClickListener withdrawListener) {
        this.withdrawListener = withdrawListener;
    }
}
