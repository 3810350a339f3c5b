/*
 * Runnable, meant to be posted, that plays the rebound animation on the balance box inside the
 * MyTaskFrg header view.
 */
package app.listener;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brimelor.video.frg.MyTaskFrg;
import com.lib.sheriff.R;

public final class MyTaskBalanceBounceRunnable implements Runnable {
    public final MyTaskFrg frag;
    public MyTaskBalanceBounceRunnable(MyTaskFrg frag) {
        this.frag=frag;
    }
    @Override
    public final void run() {
        // The animation is loaded from frag.getContext(), so the fragment must still be attached
        // when this runs.
        final Animation reboundAnim = AnimationUtils.loadAnimation(frag.getContext(), R.anim.anim_rebound);
        // headerView must be inflated and must contain balance_box; otherwise findViewById or
        // startAnimation throws NullPointerException.
        frag.headerView.findViewById(R.id.balance_box).startAnimation(reboundAnim);
    }
}
