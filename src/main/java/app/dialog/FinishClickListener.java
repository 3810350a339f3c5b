/*
 * Finishes the SpaAct behind the callback and then dismisses the dialog. The callback must be a
 * SpaAct.SpaActivityCallback; otherwise the cast throws before the dialog is closed.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.brimelor.video.act.SpaAct;

/**
 * 关闭页面并关闭弹窗
 */
public final class FinishClickListener implements View.OnClickListener {

    public final DialogUtils.ActionCallback callback;
    public final AlertDialog dialog;

    public FinishClickListener(DialogUtils.ActionCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ((SpaAct.SpaActivityCallback) callback).spaAct.finish();
        dialog.dismiss();
    }
}
