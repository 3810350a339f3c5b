package app.dialog;

import android.app.AlertDialog;
import android.view.View;

// 关闭弹窗
public final class DialogCloseClickListener implements View.OnClickListener {
    /**
     * Dismisses the dialog on any click and holds no other state.
     */
    public final AlertDialog dialog;

    public DialogCloseClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
