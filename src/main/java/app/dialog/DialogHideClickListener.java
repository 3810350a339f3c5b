package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class DialogHideClickListener implements View.OnClickListener {
    
    public final AlertDialog dialog;

    public DialogHideClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
