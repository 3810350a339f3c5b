package app.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog it was built with on any click.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCloseListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
