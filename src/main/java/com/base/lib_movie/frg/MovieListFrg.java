/*
 * Shows a paged, pull-to-refresh list of movies for the child category whose id arrives in the
 * arguments under "cid". onCreateView wires the adapter and listeners and asks PreMvList for the
 * current page. Results come back through listSuccess and listFail, which branch on page: page 1
 * replaces the data and stops the refresh spinner, while a later page appends or ends load-more.
 * The load-more, item-click and refresh listeners receive this fragment, so they can reach its
 * public page, catId and adapter.
 */
package com.base.lib_movie.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.lib_movie.R;
import com.base.lib_movie.adapter.MvItemAdapter;
import com.base.lib_movie.bean.BeanLItem;
import com.base.lib_movie.dataapi.MvListLeader;
import com.base.lib_movie.dataapi.PreMvList;
import com.lib.sheriff.mvp.netComponet.NetFragment;

import movie.ui.listeners.MovieItemClickListener;
import movie.ui.listeners.MovieListLoadMoreListener;
import movie.ui.listeners.MovieRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MovieListFrg extends NetFragment implements MvListLeader {
    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView listRecycler;
    public MvItemAdapter itemAdapter;
    public PreMvList presenter;
    /**
     * Starts at 1; the branches in listSuccess and listFail treat 1 as a fresh load and any higher
     * value as load-more.
     */
    public int page = 1;
    public int catId;

    @Override
    public void listSuccess(List<BeanLItem> data) {
        if (page == 1) {
            refreshLayout.setRefreshing(false);
            // Page 1 replaces the whole list with data as given, even when it is null or empty.
            itemAdapter.setNewData(data);
        } else {
            // A later page with items is appended and loading completes. A null or empty later
            // page ends loading more instead.
            if (data != null && data.size() > 0) {
                itemAdapter.addData(data);
                itemAdapter.loadMoreComplete();
            } else {
                itemAdapter.loadMoreEnd();
            }

        }
    }

    @Override
    public void listFail() {
        // A failure on page 1 only stops the spinner. A failure on a later page is passed to the
        // adapter through loadMoreFail(), and the page goes back so a retry asks for it again.
        if (page == 1) {
            refreshLayout.setRefreshing(false);
        } else {
            // For example, a failed request for page 3 leaves page at 2, so the next load-more
            // asks for page 3 again.
            page--;
            itemAdapter.loadMoreFail();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_movie_list, null, false);
        // This fragment is the presenter's MvListLeader, so listSuccess and listFail are called
        // with its answers.
        presenter = new PreMvList(getWorkerManager(), this);
        // Reads the child id that MovieFrg set; this needs arguments to be present, or
        // getArguments() is null here.
        catId = getArguments().getInt("cid");
        refreshLayout = rootView.findViewById(R.id.swipeRefresh);
        listRecycler = rootView.findViewById(R.id.recyclerView);
        itemAdapter = new MvItemAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRecycler.setLayoutManager(layoutManager);
        listRecycler.setAdapter(itemAdapter);
        // The load-more listener is tied to listRecycler, the same view that shows the adapter.
        itemAdapter.setOnLoadMoreListener(new MovieListLoadMoreListener(this), listRecycler);
        itemAdapter.setOnItemClickListener(new MovieItemClickListener(this));
        refreshLayout.setOnRefreshListener(new MovieRefreshListener(this));
        // The first request uses page as it stands, which is 1 on a new instance.
        presenter.getList(page, catId);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
