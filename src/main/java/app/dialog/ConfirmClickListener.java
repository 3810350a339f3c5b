/*
 * Runs the confirm callback and then dismisses the dialog. Because the callback runs first, it
 * still sees the dialog open, and if it throws, the dialog stays up.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * 确认按钮点击：回调后关闭弹窗
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final DialogUtils.ConfirmCallback callback;
    public final AlertDialog dialog;

    public ConfirmClickListener(DialogUtils.ConfirmCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        callback.onConfirm();
        dialog.dismiss();
    }
}
