/*
 * Animator listener that dismisses an AlertDialog when the watched animation finishes, but only if
 * dismiss was true at construction.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;

/**
 * Closes the open-box dialog when its animation ends (when dismiss is true).
 */
public final class AnimEndListener extends AnimatorListenerAdapter {
    public final boolean dismiss;
    public final AlertDialog dialog;

    public AnimEndListener(boolean dismiss, AlertDialog dialog) {
        this.dismiss = dismiss;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // isShowing keeps dismiss from being called on a dialog that was already closed before the
        // animation ended.
        if (dismiss && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
