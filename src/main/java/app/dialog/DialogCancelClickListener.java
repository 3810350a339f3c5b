package app.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog on any click and has no other effect.
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    
    public DialogCancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
