package app.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog on any click and has no other effect.
 */
public final class DialogOkClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogOkClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

    }
}
