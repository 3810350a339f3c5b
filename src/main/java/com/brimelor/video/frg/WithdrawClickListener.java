package com.brimelor.video.frg;

import app.dialog.DialogUtils;

/**
 * Keeps the fragment so the withdrawal dialog can call back into it.
 */
public class WithdrawClickListener implements DialogUtils.RetryCallback {
    public final MyTaskFrg frag;

    public WithdrawClickListener(MyTaskFrg frag) {
        this.frag = frag;
    }
}
