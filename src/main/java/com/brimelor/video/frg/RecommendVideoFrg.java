/*
 * Shows a three-column grid of recommended dramas under a header that holds a horizontal
 * watch-history row and a banner ad. DramaLoader fills the grid page by page through onDramaLoaded
 * and onDramaError, and the page field decides whether results replace or extend the list.
 * DramaHistoryLoader refreshes the history row on every resume. Visibility changes are reported to
 * the drama SDK as enter or stay events.
 */
package com.brimelor.video.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.sdk.djx.DJXDramaLog;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.brimelor.video.R;
import com.brimelor.video.adapter.VideoAdapter;
import com.brimelor.video.adapter.VideoHeadAdapter;
import com.brimelor.video.bean.response.BeanAdvert;

import app.util.ViewUtils;
import app.ad.BannerAdManager;
import app.drama.list.DramaHistoryLoader;
import app.drama.list.DramaLoader;
import app.listener.RecommendHistoryClickListener;
import app.listener.RecommendItemClickListener;
import app.listener.RecommendLoadMoreListener;
import app.listener.RecommendRefreshListener;
import app.listener.RecommendScrollListener;
import app.listener.VideoHeadTabListener;
import app.account.AccountStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendVideoFrg extends Fragment implements DramaLoader.DramaListener, DramaHistoryLoader.HistoryListener {
    public View rootView;
    public DramaHistoryLoader historyLoader;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View headerView;
    public DramaLoader dramaPresenter;
    public VideoHeadAdapter headAdapter;
    /**
     * Starts at 1. A value of 1 means the next result replaces the grid and stops the refresh
     * spinner, and any higher value appends a further page.
     */
    public int page = 1;
    public VideoAdapter videoAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frag_recommend_drama, null, false);
        historyLoader = new DramaHistoryLoader(this);
        dramaPresenter = new DramaLoader(this);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_recommend, null, false);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        videoAdapter = new VideoAdapter(new ArrayList<>());
        // Three columns are used, and the header added below sits at the top as the first entry.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(videoAdapter);

        ViewUtils.setOnClick(headerView.findViewById(R.id.history_btn), new RecommendHistoryClickListener(this));
        headAdapter = new VideoHeadAdapter(new ArrayList<>(), new VideoHeadTabListener(this));
        RecyclerView headRecycler = headerView.findViewById(R.id.tab_list);
        LinearLayoutManager headManager = new LinearLayoutManager(getContext());
        headManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecycler.setLayoutManager(headManager);
        headRecycler.setAdapter(headAdapter);
        // The header holds the history row and the banner container, and it is attached to the
        // grid adapter as a header view.
        videoAdapter.addHeaderView(headerView);


        // The first page is requested with page still 1, so its result goes through the replace
        // path of onDramaLoaded.
        dramaPresenter.loadRecommended(page);

        videoAdapter.setOnItemClickListener(new RecommendItemClickListener(this));
        videoAdapter.setOnLoadMoreListener(new RecommendLoadMoreListener(this), recyclerView);

        refreshLayout.setOnRefreshListener(new RecommendRefreshListener(this));
        recyclerView.setOnScrollListener(new RecommendScrollListener(this));
        LinearLayout bannerContainer = headerView.findViewById(R.id.banner_container);
        //加载横幅广告
        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        FragmentActivity activity = getActivity();
        // A banner load starts only when the config has an advert for this slot, shown at 320×130.
        BeanAdvert banner = AccountStore.getInstance().getConfig().getSpaceBySid(1005).getUnionByUid(1002).getAdBytype(4);
        if (banner != null) {
            bannerAdManager.loadBannerAd(activity, banner, 1005, bannerContainer, 320.0F, 130.0F);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The history row is reloaded from page 1 on each resume, so dramas watched elsewhere
        // appear when the user returns.
        historyLoader.loadHistory(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible logs an enter event, and being hidden logs a stay event.
            DJXSdk.service().uploadDramaHomeLog(DJXDramaLog.obtain(DJXDramaLog.DramaEvent.ENTER_CATEGORY));
        } else {
            DJXSdk.service().uploadDramaHomeLog(DJXDramaLog.obtain(DJXDramaLog.DramaEvent.STAY_CATEGORY));
        }
    }

    @Override
    public void onDramaLoaded(List<? extends DJXDrama> result, Map<String, Object> extra) {
        // The first page replaces all items, so a pull-to-refresh that resets page to 1 drops
        // older pages.
        if (page == 1) {
            videoAdapter.setNewData((List<DJXDrama>) result);
            refreshLayout.setRefreshing(false);
        } else {
            // A non-empty later page is appended and load-more is re-armed. An empty page marks
            // the end, so load-more stops asking.
            if (result.size() > 0) {
                videoAdapter.loadMoreComplete();
                videoAdapter.addData(result);
            } else {
                videoAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onDramaError(int code, String msg) {
        // On a first-page failure the spinner stops and the existing items remain. A failed later
        // page is asked for again by the next load-more.
        if (page == 1) {
            refreshLayout.setRefreshing(false);
        } else {
            // Stepping page back makes the failed page number the one requested again on the next
            // load-more.
            page--;
            videoAdapter.loadMoreFail();
        }
    }

    @Override
    public void onHistoryLoaded(List<? extends DJXDrama> result, Map<String, Object> extra) {
        // History results always replace the whole row. An empty result therefore clears it.
        headAdapter.setNewData((List<DJXDrama>) result);
    }

    /**
     * A failed history load leaves the row as it was.
     */
    @Override
    public void onHistoryError(int code, String msg) {
    }
}
