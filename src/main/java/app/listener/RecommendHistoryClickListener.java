/*
 * Opens the watch history screen from the recommend fragment when the bound view is tapped.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brimelor.video.act.VideoHistoryAct;
import com.brimelor.video.frg.RecommendVideoFrg;

public final class RecommendHistoryClickListener implements View.OnClickListener {
    public final RecommendVideoFrg frag;
    public RecommendHistoryClickListener(RecommendVideoFrg recommendVideoFrg) {
        this.frag = recommendVideoFrg;
    }
    @Override
    public final void onClick(View v) {
        // The fragment's activity is both the start context and the Intent's context, so
        // getActivity must not be null, which requires the fragment to be attached.
        Activity activity = frag.getActivity();
        activity.startActivity(new Intent(activity, VideoHistoryAct.class));
    }
}
