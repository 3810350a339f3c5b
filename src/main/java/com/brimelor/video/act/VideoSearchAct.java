/*
 * Drives a drama search screen: typed text goes to a DramaLoader page by page, and the results
 * fill a three-column grid. pageNo is the state shared between requests and callbacks.
 * Pull-to-refresh resets it to 1 and load-more raises it before asking. onDramaLoaded and
 * onDramaError read it to decide whether a response replaces the grid or extends it. The activity
 * is its own DramaListener, so the loader's results return to those two methods, and initViews
 * sends no request itself.
 */
package com.brimelor.video.act;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimelor.video.R;
import com.brimelor.video.adapter.VideoAdapter;
import com.brimelor.video.bean.response.BeanAdvert;

import app.util.ViewUtils;
import app.ad.BannerAdManager;
import app.account.AccountStore;
import app.drama.list.DramaLoader;
import app.handler.VideoSearchBackClick;
import app.handler.VideoSearchClearClick;
import app.handler.VideoSearchSubmitClick;
import app.handler.VideoSearchResetClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * @desc : 视频搜索页
 */
public class VideoSearchAct extends BaseActivity implements DramaLoader.DramaListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_search;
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

    /**
     * Created in initViews with this activity as listener; every search in this screen goes
     * through it.
     */
    public DramaLoader presenter;

    /**
     * Page last asked for; while it is 1 the next response replaces the grid instead of being
     * appended.
     */
    public int pageNo = 1;
    public VideoAdapter adapter;
    public EditText searchInput;
    public ImageView emptyImage;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;

    @Override
    public void initViews() {
        LinearLayout bannerAdLayout = findViewById(R.id.bannerAdLayout);


        BannerAdManager manager = BannerAdManager.getInstance();
        BeanAdvert beanAdvert = AccountStore.getInstance().getConfig().getSpaceBySid(1007).getUnionByUid(1002).getAdBytype(4);
        // A banner is loaded only when the account config yields a non-null advert, passing the
        // same 1007 id and the fixed values 320 and 50; otherwise bannerAdLayout stays empty.
        if (beanAdvert != null) {
            manager.loadBannerAd(this, beanAdvert, 1007, bannerAdLayout, 320, 50);
        }

        searchInput = findViewById(R.id.search_dramas_input);
        emptyImage = findViewById(R.id.empty_image);
        presenter = new DramaLoader(this);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.rcv_video);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3); //创建GridLayoutManager实例，并设置3列
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new VideoAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        ViewUtils.setOnClick(findViewById(R.id.re_back), new VideoSearchBackClick(this));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the response is handled as a fresh result set that replaces
                // the grid, using whatever text is in the box right now.
                pageNo = 1;
                presenter.searchDramas(1, searchInput.getText().toString());
                InputMethodManager imm = (InputMethodManager) VideoSearchAct.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0); //强制隐藏键盘
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so onDramaLoaded sees a page above 1 and appends; the
                // current box text is sent along with it.
                pageNo = pageNo + 1;
                presenter.searchDramas(pageNo, searchInput.getText().toString());
            }

        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped drama is read from the adapter's current data, so the position must
                // still match what is displayed; the fixed value 2 is passed through as is.
                VideoDetailAct.startDetail(VideoSearchAct.this, adapter.getData().get(position), 2);
            }
        });
        ViewUtils.setOnClick(findViewById(R.id.search_clear), new VideoSearchClearClick(this));
        ViewUtils.setOnClick(findViewById(R.id.title_search_view), new VideoSearchResetClick(this));
        // Tapping the empty or error image runs the submit handler, so the placeholder also acts
        // as a way to search again.
        ViewUtils.setOnClick(emptyImage, new VideoSearchSubmitClick(this));
    }

    @Override
    public void onDramaLoaded(List<? extends DJXDrama> list, Map<String, Object> map) {
        // Page 1: a null or empty list shows the no-data image, otherwise the image is hidden; in
        // both cases the spinner stops and the list replaces all rows. The cast only narrows the
        // wildcard type for setNewData.
        if (pageNo == 1) {
            if (list == null || list.size() == 0) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.mipmap.img_no_data);
            } else {
                emptyImage.setVisibility(View.GONE);
            }
            swipeRefresh.setRefreshing(false);
            adapter.setNewData((List<DJXDrama>) list);
        } else {
            // Later page: rows are appended and the footer is reset for the next load-more, while
            // an empty page ends paging so no further load-more is requested.
            if (list.size() > 0) {
                adapter.loadMoreComplete();
                adapter.addData(list);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onDramaError(int code, String msg) {
        // Only a first-page failure shows the error image and stops the spinner. A failed later
        // page leaves the loaded rows in place and is asked for again by the next load-more.
        if (pageNo == 1) {
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.mipmap.img_loading_error);
            swipeRefresh.setRefreshing(false);
        } else {
            pageNo = pageNo - 1;
            adapter.loadMoreFail();
        }
    }
}
