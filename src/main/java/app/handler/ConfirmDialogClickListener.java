package app.handler;

import android.view.View;

import app.dialog.DialogUtils;
import com.brimelor.video.act.SetActivity;

import java.util.Objects;

/**
 * Asks for confirmation with empty texts. On confirm, LogoutConfirmCallback starts the request on
 * this activity.
 */
public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final SetActivity activity;

    public ConfirmDialogClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SetActivity activity = this.activity;
        Objects.requireNonNull(activity);
        DialogUtils.showConfirmDialog(activity, "", "", "", new LogoutConfirmCallback(activity));
    }
}
