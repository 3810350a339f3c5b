/*
 * Asks the fragment's presenter for the next page of the current category. The page counter is
 * increased before the call, so from page 1 it requests page 2.
 */
package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.frg.CateVideoFrg;

/**
 * 分类视频列表加载更多
 */
public class CateVideoLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final CateVideoFrg fragment;

    public CateVideoLoadMoreListener(CateVideoFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.presenter.loadDramas(++fragment.page, fragment.cateName);
    }
}
