/*
 * Click listener for the withdraw record screen's back control; it forwards the tap to the
 * activity's back-press handling, like the system back key.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.WithdrawRecordActivity;

public final class WithdrawRecordBackClick implements View.OnClickListener {
    public final WithdrawRecordActivity activity;

    public WithdrawRecordBackClick(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
