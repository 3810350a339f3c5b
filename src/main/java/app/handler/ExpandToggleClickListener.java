/*
 * Click handler for the like icon in the overlay built by DramaEpisodeListener, keeping the icon
 * and both task panels in step with the activity's rewardPending flag.
 */
package app.handler;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.brimelor.video.R;
import com.brimelor.video.act.VideoDetailAct;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final DramaEpisodeListener listener;
    public final ImageView icon;
    public final View root;

    public ExpandToggleClickListener(DramaEpisodeListener listener, ImageView icon, View root) {
        this.listener = listener;
        this.icon = icon;
        this.root = root;
    }

    // Flips the flag, then updates the icon and animates both task panels
    @Override
    public final void onClick(View view) {
        DramaEpisodeListener listener = this.listener;
        ImageView icon = this.icon;
        View root = this.root;
        // The ^= true inverts the flag in place and the new value picks the icon, e.g. false
        // becomes true and shows the success icon.
        icon.setImageResource((listener.activity.rewardPending ^= true) ? R.mipmap.dpd_ic_player_like_success : R.mipmap.dpd_ic_player_like_normal);
        // Both panels end up hidden when the flag is true and visible when false; the two
        // conditions are written differently but agree.
        root.findViewById(R.id.task_lock).setVisibility(listener.activity.rewardPending ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.task_ad).setVisibility(!listener.activity.rewardPending ? View.VISIBLE : View.GONE);
        // The animation follows the new flag value: true loads the in animations and false the out
        // ones.
        root.findViewById(R.id.task_lock).setAnimation(AnimationUtils.loadAnimation(listener.activity, listener.activity.rewardPending ? R.anim.unlock_task_in : R.anim.unlock_task_out));
        root.findViewById(R.id.task_ad).setAnimation(AnimationUtils.loadAnimation(listener.activity, listener.activity.rewardPending ? R.anim.task_ad_in : R.anim.task_ad_out));
    }
}
