/*
 * Click listener that opens MainAct's withdraw dialog.
 */
package app.handler;

import android.view.View;

import app.dialog.DialogUtils;
import com.brimelor.video.act.MainAct;

import java.util.Objects;

public final class WithdrawDialogClickListener implements View.OnClickListener {
    public final MainAct activity;

    public WithdrawDialogClickListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainAct activity = this.activity;
        // If the listener was built with a null activity, the click fails at once with
        // NullPointerException instead of failing later inside the dialog code.
        Objects.requireNonNull(activity);
        // Opens the withdraw dialog, and MainActTaskCallback handles its result.
        DialogUtils.showWithdrawDialog(activity, new MainActTaskCallback(activity));
    }
}
