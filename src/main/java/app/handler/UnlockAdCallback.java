/*
 * Bundles the locked drama, the DramaUnlockListener and the SDK's UnlockCallback, so the unlock
 * dialog's handlers can reach all three. The class stores them and declares no behaviour of its
 * own.
 */
package app.handler;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;

import app.dialog.DialogUtils;

/**
 * Hands the locked drama, the unlock listener and the SDK callback to the unlock dialog's buttons.
 */
public final class UnlockAdCallback implements DialogUtils.ProgressCallback {
    public final DramaUnlockListener unlockListener;
    public final DJXDrama drama;
    public final IDJXDramaUnlockListener.UnlockCallback unlockCallback;

    public UnlockAdCallback(DramaUnlockListener unlockListener, DJXDrama drama, IDJXDramaUnlockListener.UnlockCallback unlockCallback) {
        this.unlockListener = unlockListener;
        this.drama = drama;
        this.unlockCallback = unlockCallback;
    }
}
