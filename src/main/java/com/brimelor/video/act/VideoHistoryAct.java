/*
 * Paged watch-history list: DramaHistoryLoader is asked for a page number and answers through
 * onHistoryLoaded or onHistoryError. The shared page field drives both callbacks, since
 * pull-to-refresh resets it to 1 and load-more increments it before requesting, and the callbacks
 * read it to replace, append, end or roll back. A banner ad is loaded above the list when the
 * config has one, and tapping a row opens VideoDetailAct with entry type 2.
 */
package com.brimelor.video.act;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.R;
import com.brimelor.video.adapter.VideoHisAdapter;
import com.brimelor.video.bean.response.BeanAdvert;

import app.account.AccountStore;
import app.ad.BannerAdManager;
import app.drama.list.DramaHistoryLoader;
import app.handler.BackClick;
import app.handler.ClearHistoryClick;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoHistoryAct extends BaseActivity implements DramaHistoryLoader.HistoryListener {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public DramaHistoryLoader historyPresenter;
    public VideoHisAdapter adapter;
    /**
     * The page most recently requested, starting at 1; both loader callbacks read it to tell a
     * refresh from a load-more.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.ac_video_his;
    }

    @Override
    public void onHistoryLoaded(List<? extends DJXDrama> data, Map<String, Object> extra) {
        // Page 1 replaces the list, even with an empty result, and stops the spinner; a later
        // non-empty page is appended and re-arms load-more, and an empty later page ends loading.
        if (this.page == 1) {
            this.refreshLayout.setRefreshing(false);
            this.adapter.setNewData((List<DJXDrama>) data);
        } else if (data.size() > 0) {
            this.adapter.loadMoreComplete();
            this.adapter.addData((List<DJXDrama>) data);
        } else {
            this.adapter.loadMoreEnd();
        }
    }

    @Override
    public void initViews() {
        LinearLayout adContainer = this.findViewById(R.id.history_banner);
        BannerAdManager bannerManager = BannerAdManager.getInstance();
        // The banner is looked up by space id 1008, union id 1002 and type 4, and is loaded at 320
        // × 50 only when that lookup returns an advert.
        BeanAdvert banner = AccountStore.getInstance().getConfig().getSpaceBySid(1008).getUnionByUid(1002).getAdBytype(4);
        if (banner != null) {
            bannerManager.loadBannerAd(this, banner, 1008, adContainer, 320.0f, 50.0f);
        }
        historyPresenter = new DramaHistoryLoader(this);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        this.adapter = new VideoHisAdapter(new ArrayList<>());
        recyclerView.setAdapter(this.adapter);
        // The spinner is shown before the first request below; onHistoryLoaded or onHistoryError
        // turns it off for page 1.
        refreshLayout.setRefreshing(true);
        ViewUtils.setOnClick(findViewById(R.id.back), new BackClick(this));
        ViewUtils.setOnClick(findViewById(R.id.clear), new ClearHistoryClick(this));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                page = 1;
                historyPresenter.loadHistory(page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so onHistoryError can undo it; e.g. page 2
                // loaded, page 3 fails, page returns to 2, and the next load-more asks for 3
                // again.
                page++;
                historyPresenter.loadHistory(page);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the adapter's current data, and type 2 opens the player as
                // DRAMA_HISTORY.
                VideoDetailAct.startDetail(VideoHistoryAct.this, adapter.getData().get(position), 2);
            }
        });
        historyPresenter.loadHistory(page);
    }

    @Override
    public void onHistoryError(int code, String message) {
        // A page-1 failure only stops the spinner. Later failures step back to the failed page's
        // predecessor, so a retry asks for it again, and mark load-more as failed in the adapter.
        if (page==1) {
            refreshLayout.setRefreshing(false);
        } else {
            page--;
            this.adapter.loadMoreFail();
        }
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }
}
