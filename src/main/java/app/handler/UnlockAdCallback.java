package app.handler;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;

import app.dialog.DialogUtils;

/**
 * Hands the locked drama, the unlock listener and the SDK callback to the unlock dialog's buttons.
 */
public final class UnlockAdCallback implements DialogUtils.ProgressCallback {
    public final DramaUnlockListener outer;
    public final DJXDrama drama;
    public final IDJXDramaUnlockListener.UnlockCallback listener;

    public UnlockAdCallback(DramaUnlockListener outer, DJXDrama drama, IDJXDramaUnlockListener.UnlockCallback listener) {
        this.outer = outer;
        this.drama = drama;
        this.listener = listener;
    }
}
