package app.listener;

import com.brimelor.video.frg.MyTaskFrg;

import app.dialog.AlipayAuthHelper;

/**
 * Keeps the withdraw click listener it was built for and holds no other state.
 */
public class WithdrawAuthCallback implements AlipayAuthHelper.AuthCallback {
    public final MyTaskFrg.WithdrawClickListener withdrawListener;

    public WithdrawAuthCallback(MyTaskFrg.WithdrawClickListener withdrawListener) {
        this.withdrawListener = withdrawListener;
    }
}
