/*
 * On pull-to-refresh, restarts paging at page 1 and reloads both the history list and the
 * recommended list.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimelor.video.frg.RecommendVideoFrg;

public class RecommendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RecommendVideoFrg frag;
    public RecommendRefreshListener(RecommendVideoFrg recommendVideoFrg) {
        this.frag = recommendVideoFrg;
    }
    @Override
    public void onRefresh() {
        // Reset first so both loads request page 1 and later load-more calls continue from page 2.
        this.frag.page = 1;
        this.frag.historyLoader.loadHistory(frag.page);
        this.frag.dramaPresenter.loadRecommended(frag.page);
    }
}
