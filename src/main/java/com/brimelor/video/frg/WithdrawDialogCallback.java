/*
 * RetryCallback that only holds the MyTaskFrg it was built with; the class declares no methods of
 * its own.
 */
package com.brimelor.video.frg;

import app.dialog.DialogUtils;

/**
 * Keeps the fragment so the withdrawal dialog can call back into it.
 */
public class WithdrawDialogCallback implements DialogUtils.RetryCallback {
    public final MyTaskFrg frag;

    public WithdrawDialogCallback(MyTaskFrg frag) {
        this.frag = frag;
    }
}
