/*
 * Closes the AlertDialog held by the given UpdateDialog. The field is read at click time, so
 * whichever dialog is current then is the one dismissed.
 */
package app.dialog;

import android.view.View;

/**
 * 关闭更新弹窗
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final UpdateDialog dialog;

    public DialogDismissListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
