/*
 * Implements the head adapter's click interface for a recommend fragment, keeping that fragment in
 * frag.
 */
package app.listener;

import com.brimelor.video.adapter.VideoHeadAdapter;
import com.brimelor.video.frg.RecommendVideoFrg;

public final class VideoHeadTabListener implements VideoHeadAdapter.ClickListener {
    public final RecommendVideoFrg frag;

    public VideoHeadTabListener(RecommendVideoFrg fragment) {
        this.frag = fragment;
    }
}
