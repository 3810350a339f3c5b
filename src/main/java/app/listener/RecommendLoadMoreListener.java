/*
 * Asks the drama presenter for the next page of recommendations when the list's load-more trigger
 * fires.
 */
package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.frg.RecommendVideoFrg;

public class RecommendLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final RecommendVideoFrg frag;
    public RecommendLoadMoreListener(RecommendVideoFrg recommendVideoFrg) {
        this.frag = recommendVideoFrg;
    }
    @Override
    public void onLoadMoreRequested() {
        // This is a pre-increment. With page at 1, the request asks for page 2 and the field stays
        // at 2, so the next call asks for page 3.
        frag.dramaPresenter.loadRecommended(++frag.page);
    }
}
