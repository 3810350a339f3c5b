/*
 * On click, confirms an ad-based drama unlock through the drama SDK callback without closing any
 * dialog.
 */
package app.dialog;

import android.view.View;

import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;

import app.handler.UnlockAdCallback;

public final class UnlockAdClickListener implements View.OnClickListener {

    public final DialogUtils.ProgressCallback callback;
    
    public UnlockAdClickListener(DialogUtils.ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // The callback must be an UnlockAdCallback, which supplies the drama id, the ad count from
        // its config and the unlock callback.
        UnlockAdCallback unlockAdCallback = (UnlockAdCallback) callback;
        DJXDramaUnlockInfo info = new DJXDramaUnlockInfo(unlockAdCallback.drama.id,
                unlockAdCallback.unlockListener.config.getAdLookNum(), DJXDramaUnlockMethod.METHOD_AD, false, "", false);
        unlockAdCallback.unlockCallback.onConfirm(info);
    }
}
