/*
 * Shows one category's dramas in a two-column grid, with pull-to-refresh and load-more paging.
 * onCreateView reads the "catename" argument, builds an empty adapter and a DramaLoader that
 * reports back to this fragment, and requests the current page. The loader answers through
 * onDramaLoaded or onDramaError, and both branch on the shared page field: page 1 replaces the
 * list and stops the spinner, and a higher page appends. The page field is public, and every
 * listener object is handed the fragment itself.
 */
package com.brimelor.video.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.sdk.djx.DJXDramaLog;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.brimelor.video.R;
import com.brimelor.video.adapter.VideoAdapter;

import app.drama.list.DramaLoader;
import app.listener.CateVideoItemClickListener;
import app.listener.CateVideoLoadMoreListener;
import app.listener.CateVideoRefreshListener;
import app.listener.CateVideoScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CateVideoFrg extends Fragment implements DramaLoader.DramaListener {
    public View rootView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public VideoAdapter adapter;
    /**
     * Starts at 1. The callbacks treat 1 as a first-page refresh and any higher value as a
     * load-more result.
     */
    public int page = 1;
    public String cateName;
    public DramaLoader presenter;

    @Override
    public void onDramaError(int code, String msg) {
        // Page 1 only stops the refresh spinner and leaves the list as it was. A later page steps
        // back, so the next load-more asks for it again, and reports the failure to the adapter.
        if (page == 1) {refreshLayout.setRefreshing(false);} else {page--;adapter.loadMoreFail();}
    }

    @Override
    public void onDramaLoaded(List<? extends DJXDrama> list, Map<String, Object> map) {
        // The cast is unchecked and changes only the static type. On later pages an empty result
        // goes to loadMoreEnd() rather than appending, and loadMoreComplete() always runs before a non-empty append.
        if (page == 1) {adapter.setNewData((List<DJXDrama>)list);refreshLayout.setRefreshing(false);}
        else {if (list.size() > 0) {adapter.loadMoreComplete();adapter.addData((List<DJXDrama>)list);} else {adapter.loadMoreEnd();}}
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the view is returned detached for
        // the fragment host to attach.
        rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.catevideofrg, null, false);
        // Requires arguments to be set. If the fragment is created without a Bundle,
        // getArguments() is null and this line throws. A missing key gives a null cateName.
        cateName = this.getArguments().getString("catename");
        presenter = new DramaLoader(this);
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = rootView.findViewById(R.id.rv);
        // Starts empty; the first successful page-1 result fills it through setNewData.
        adapter = new VideoAdapter(new ArrayList<>());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The request is made before the click, load-more, refresh and scroll listeners below are
        // attached. Its result arrives through the DramaListener callbacks.
        presenter.loadDramas(page,cateName);
        adapter.setOnItemClickListener(new CateVideoItemClickListener(this));
        // Load-more is bound to this recyclerView, and its results come back as pages above 1 in
        // onDramaLoaded or onDramaError.
        adapter.setOnLoadMoreListener(new CateVideoLoadMoreListener(this), recyclerView);
        refreshLayout.setOnRefreshListener(new CateVideoRefreshListener(this));
        recyclerView.setOnScrollListener(new CateVideoScrollListener(this));
        return rootView;
    }

    @Override
    public void onDestroy() {super.onDestroy();}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible sends an ENTER_CATEGORY log and hidden sends STAY_CATEGORY. No views are
        // touched, so this also works if called before onCreateView.
        if (isVisibleToUser) {DJXSdk.service().uploadDramaHomeLog(DJXDramaLog.obtain(DJXDramaLog.DramaEvent.ENTER_CATEGORY));}
        else {DJXSdk.service().uploadDramaHomeLog(DJXDramaLog.obtain(DJXDramaLog.DramaEvent.STAY_CATEGORY));}
    }
}
