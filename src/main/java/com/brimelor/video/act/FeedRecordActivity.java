/*
 * Feedback history screen that loads records page by page through FeedPresenter, with
 * swipe-to-refresh and load-more on the list. currentPage is shared state: load-more raises it
 * before each request, and the result callbacks read it to tell a first-page load from an appended
 * page. An error on a later page lowers it again. The empty image shows no-data or no-network
 * states, and tapping it runs a refresh.
 */
package com.brimelor.video.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.R;
import com.brimelor.video.adapter.FeedRecordAdapter;
import com.brimelor.video.bean.response.BeanFeedRecord;

import app.util.ViewUtils;
import app.handler.FeedRecordRefreshClick;
import app.handler.FeedRecordRefreshListener;
import app.handler.FeedRecordBackClick;
import app.network.view.FeedRecordView;
import app.movie.presenter.FeedPresenter;

import java.util.ArrayList;
import java.util.List;

public class FeedRecordActivity extends BaseActivity implements FeedRecordView {
  public FeedRecordAdapter adapter;
  
  /**
   * Starts at 1, and initViews requests that page first.
   */
  public int currentPage = 1;
  
  public ImageView emptyImageView;
  
  public FeedPresenter presenter;
  
  public RecyclerView recyclerView;
  
  public SwipeRefreshLayout refreshLayout;
  
  public static void start(Context context) {
    context.startActivity(new Intent(context, FeedRecordActivity.class));
  }
  
  @Override
  public void showFeedRecords(List<BeanFeedRecord> records) {
    // Page 1 replaces the whole list and stops the refresh spinner; an empty or null result shows
    // the no-data image.
    if (this.currentPage == 1) {
      if (records != null && records.size() != 0) {
        this.emptyImageView.setVisibility(View.GONE);
      } else {
        this.emptyImageView.setVisibility(View.VISIBLE);
        this.emptyImageView.setImageResource(R.drawable.ic_no_data);
      } 
      this.refreshLayout.setRefreshing(false);
      this.adapter.setNewData(records);
    } else if (records != null && records.size() > 0) {
      this.adapter.loadMoreComplete();
      this.adapter.addData(records);
    } else {
      this.adapter.loadMoreEnd();
    } 
  }
  
  @Override
  public void showFeedError(String message) {
    // Page 1 errors never change currentPage, since it is already 1.
    if (this.currentPage == 1) {
      // Page 1 errors show the no-network image only when the adapter's data is empty; the spinner stops
      // either way.
      if (this.adapter.getData().size() == 0) {
        this.emptyImageView.setVisibility(View.VISIBLE);
        this.emptyImageView.setImageResource(R.drawable.ic_no_network);
      } 
      this.refreshLayout.setRefreshing(false);
    } else {
      // the failed page is asked for again by the next load-more
      this.currentPage--;
      this.adapter.loadMoreFail();
    } 
  }
  
  @Override
  public void initViews() {
    this.presenter = new FeedPresenter(getWorkerManager(), this);
    this.refreshLayout = findViewById(R.id.refresh_feed_record);
    this.emptyImageView = findViewById(R.id.empty_imageview);
    this.recyclerView = findViewById(R.id.recycler_view);
    this.refreshLayout.setOnRefreshListener(new FeedRecordRefreshListener(this));
    this.adapter = new FeedRecordAdapter(new ArrayList<>());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    this.recyclerView.setLayoutManager(linearLayoutManager);
    this.recyclerView.setAdapter(this.adapter);
    this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
          @Override
          public void onLoadMoreRequested() {
            FeedRecordActivity activity = FeedRecordActivity.this;
            // currentPage is incremented before the request, so the first load-more asks for page
            // 2; showFeedError rolls it back when that page fails.
            activity.presenter.loadFeed(++activity.currentPage);
          }
        },  this.recyclerView);
    ViewUtils.setOnClick(findViewById(R.id.back_btn), new FeedRecordBackClick(this));
    ViewUtils.setOnClick(this.emptyImageView, new FeedRecordRefreshClick(this));
    // First load uses page 1; later pages are requested only from the load-more listener.
    this.presenter.loadFeed(this.currentPage);
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_feedback_record;
  }
  
  @Override
  public boolean isLightStatusBar() {
    return false;
  }
  
  @Override
  public int getStatusBarColor() {
    return Color.WHITE;
  }
  
  @Override
  public boolean isImmersive() {
    return false;
  }
}
