/*
 * Runnable that plays the flash animation on the withdraw tip dot in the MyTaskFrg header.
 */
package app.listener;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brimelor.video.frg.MyTaskFrg;
import com.lib.sheriff.R;

public final class MyTaskTipFlashRunnable implements Runnable {
    public final MyTaskFrg frag;

    public MyTaskTipFlashRunnable(MyTaskFrg frag) {
        this.frag = frag;
    }

    @Override
    public final void run() {
        // The fragment must still be attached for getContext(), and headerView must already be
        // inflated.
        final Animation flashAnim = AnimationUtils.loadAnimation(frag.getContext(), R.anim.anim_flash);
        // A header without withdraw_tip_dot makes findViewById return null, and the call then
        // throws. Each run sets the animation anew, which restarts it from the beginning.
        frag.headerView.findViewById(R.id.withdraw_tip_dot).startAnimation(flashAnim);
    }
}
