/*
 * Shows the user's withdrawal records as a vertical list fetched page by page from
 * WithdrawRecordPresenter, which reports back through showWithdrawRecords and showWithdrawError.
 * pageNo is shared between load-more, which raises it, and those two callbacks, which read it to
 * choose between replacing the list and appending to it. initViews wires every view and listener
 * first and only then asks for page 1, so the first response finds everything in place.
 */
package com.brimelor.video.act;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.R;
import com.brimelor.video.adapter.WithdrawRecordAdapter;
import com.brimelor.video.bean.response.BeanWithdrawRecord;

import app.util.ViewUtils;
import app.handler.WithdrawRecordBackClick;
import app.handler.WithdrawRecordRefreshClick;
import app.handler.WithdrawRecordRefreshListener;
import app.network.view.WithdrawRecordView;
import app.movie.presenter.WithdrawRecordPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @desc : 提现记录页
 */
public class WithdrawRecordActivity extends BaseActivity implements WithdrawRecordView {

    public WithdrawRecordPresenter presenter;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView emptyImage;
    public RecyclerView recyclerView;
    public WithdrawRecordAdapter adapter;
    public int pageNo = 1;

    @Override
    public void initViews() {

        // The presenter gets this activity as its view, so its results come back through the two
        // show methods below.
        presenter = new WithdrawRecordPresenter(getWorkerManager(), this);
        swipeRefresh = findViewById(R.id.swipeLayout);
        emptyImage = findViewById(R.id.empty_image);
        recyclerView = findViewById(R.id.recycler_view);
        // Pull-to-refresh is handled by WithdrawRecordRefreshListener, which receives this
        // activity and so can reach pageNo and the presenter.
        swipeRefresh.setOnRefreshListener(new WithdrawRecordRefreshListener(this));
        adapter = new WithdrawRecordAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Load-more bumps pageNo before requesting, so the response is handled as a later page;
        // showWithdrawError rolls it back when that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo = pageNo + 1;
                presenter.requestRecords(pageNo);
            }
        }, recyclerView);
        ViewUtils.setOnClick(findViewById(R.id.re_back), new WithdrawRecordBackClick(this));
        ViewUtils.setOnClick(emptyImage, new WithdrawRecordRefreshClick(this));
        // First request, made after all listeners are set; pageNo is still 1, so its response
        // replaces the empty list.
        presenter.requestRecords(pageNo);
    }

    @Override
    public void showWithdrawRecords(List<BeanWithdrawRecord> list) {
        // Page 1 replaces all rows; a null or empty list shows the no-data image instead, and the
        // spinner stops either way.
        if (pageNo == 1) {
            if (list == null || list.size() == 0) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.mipmap.img_no_data);
            } else {
                emptyImage.setVisibility(View.GONE);
            }
            swipeRefresh.setRefreshing(false);
            adapter.setNewData(list);
        } else {
            // Later pages append and re-arm load-more; a null or empty page ends paging.
            if (list != null && list.size() > 0) {
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showWithdrawError(String errorMessage) {
        if (pageNo == 1) {
            // The error image appears only when no rows are loaded, so a failed refresh keeps the
            // earlier rows on screen.
            if (adapter.getData().size() == 0) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.mipmap.img_loading_error);
            }
            swipeRefresh.setRefreshing(false);
        } else {
            // the failed page is asked for again by the next load-more
            pageNo = pageNo - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }
}
