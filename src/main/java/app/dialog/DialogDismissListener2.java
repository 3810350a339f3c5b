package app.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog it was built with on any click.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
