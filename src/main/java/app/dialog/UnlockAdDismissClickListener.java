/*
 * Confirms an ad-based drama unlock and then dismisses the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;

import app.handler.UnlockAdCallback;

public final class UnlockAdDismissClickListener implements View.OnClickListener {
    
    public final AlertDialog dialog;
    public final DialogUtils.ProgressCallback callback;

    public UnlockAdDismissClickListener(DialogUtils.ProgressCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The callback must be an UnlockAdCallback, or the cast throws.
        UnlockAdCallback unlockAdCallback = (UnlockAdCallback) callback;
        // Same unlock info as UnlockAdClickListener except for the final flag, which is true here.
        DJXDramaUnlockInfo info = new DJXDramaUnlockInfo(unlockAdCallback.drama.id,
                unlockAdCallback.unlockListener.config.getAdLookNum(), DJXDramaUnlockMethod.METHOD_AD, false, "", true);
        unlockAdCallback.unlockCallback.onConfirm(info);
        // Dismissal comes after onConfirm, so the unlock is confirmed before the dialog closes.
        dialog.dismiss();
    }
}
