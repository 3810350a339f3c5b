/*
 * Resets the fragment's page counter to 1 and reloads page 1 of the current category, so a later
 * load-more continues from page 2.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimelor.video.frg.CateVideoFrg;

/**
 * 分类视频列表下拉刷新，从第一页重新加载
 */
public class CateVideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CateVideoFrg fragment;

    public CateVideoRefreshListener(CateVideoFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.presenter.loadDramas(1, fragment.cateName);
    }
}
