/*
 * Exercises the video tab of MainAct: the category strip, the pager it drives, the recommended
 * page with its header, and the category pages. Each list is checked for paging, for a retry after
 * a failed load-more, and for pull-to-refresh. The static helpers start the app the way MyApp
 * starts once consent and config are stored, and drive lists as a user would. A failed page is
 * made by clearing the drama SDK's static started flag before scrolling to the end, then setting
 * it again before the retry.
 */
package com.brimelor.video.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alralin.business.main.HomePagerAdapter;
import com.brimelor.video.MyApp;
import com.brimelor.video.R;
import com.brimelor.video.TestApp;
import com.brimelor.video.act.MainAct;
import com.brimelor.video.act.VideoDetailAct;
import com.brimelor.video.act.VideoHistoryAct;
import com.brimelor.video.act.VideoSearchAct;
import com.bytedance.sdk.djx.DJXSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.stream.Collectors;

import backend.Backend;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class VideoFrgTest {
    private ActivityController<MainAct> main;
    private VideoFrg frg;

    /** Config stored as ConfigPresenter stores it, and the SDKs started as MyApp starts them once consent is stored. */
    public static Backend startApp() throws Exception {
        // The order matters: the backend first, then consent and config stored, then the SDKs
        // started from them.
        Backend backend = TestApp.backend();
        TestApp.consentAndConfig();
        startSdks();
        return backend;
    }

    public static void startSdks() {
        // A one-element array lets the lambda count callbacks, because a captured local must be
        // effectively final; waitFor returns once initSdk has reported at least once.
        int[] started = {0};
        ((MyApp) RuntimeEnvironment.getApplication()).initSdk(() -> { started[0]++; return Unit.INSTANCE; });
        TestApp.waitFor(() -> started[0] > 0);
    }

    /** Pulls the list down from its top as the user's gesture does: the refresh listener runs. */
    public static void pull(SwipeRefreshLayout layout, RecyclerView list) throws Exception {
        // The list goes to its top first, as a real pull only starts there. mListener is private
        // in SwipeRefreshLayout, so it is read by reflection and called directly after
        // setRefreshing(true), leaving the same state the gesture leaves.
        list.scrollToPosition(0);
        TestApp.advance(100);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Scrolls to the end of the list, where the adapter asks for the next page. */
    public static void scrollToEnd(RecyclerView list) {
        // Binding the last row is what asks for the next page; the advance lets layout and that
        // request run.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestApp.advance(100);
    }

    /** While stopped, the drama SDK fails every call, as before its start. */
    public static void dramaSdkStarted(boolean started) throws Exception {
        // started is a static field, hence the null target in setBoolean.
        java.lang.reflect.Field field = DJXSdk.class.getDeclaredField("started");
        field.setAccessible(true);
        field.setBoolean(null, started);
    }

    /** The user's retry after a failed load-more: the last row shows again and asks for the next page once more. */
    public static void retryMore(RecyclerView list) {
        // Rebinding every row binds the last one again, which repeats the next-page request.
        list.getAdapter().notifyDataSetChanged();
        TestApp.advance(100);
    }

    public static void tap(RecyclerView list, int position) {
        // The row is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for a position that is not laid out.
        list.scrollToPosition(position);
        TestApp.advance(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Before
    public void setUp() throws Exception {
        startApp();
        // setup runs create, start and resume. The categories then load later, so the wait is on
        // the category adapter, not on the fragment.
        main = Robolectric.buildActivity(MainAct.class).setup();
        frg = (VideoFrg) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoFrg).findFirst().get();
        TestApp.waitFor(() -> frg.cateAdapter.getData().size() > 0);
    }

    private Intent nextStarted() {
        return shadowOf(main.get()).getNextStartedActivity();
    }

    /**
     * Unchecked cast to whatever type the caller assigns; a wrong type fails with
     * ClassCastException at that assignment.
     */
    private <T> T page(int i) {
        return (T) ((HomePagerAdapter) frg.viewPager.getAdapter()).getItem(i);
    }

    @Test
    public void tabsShowTheCategoriesOpenTheirPagesAndSearch() {
        // Seven categories give seven pager pages: page 0 is the recommended page, and the others
        // are category pages named after their category.
        assertEquals(Arrays.asList("推荐", "最新", "都市", "古装", "悬疑", "甜宠", "逆袭"),
                frg.cateAdapter.getData().stream().map(c -> c.name).collect(Collectors.toList()));
        assertEquals(7, frg.viewPager.getAdapter().getCount());
        assertTrue(page(0) instanceof RecommendVideoFrg);
        // Tapping category 2 selects it alone and moves the pager to page 2.
        tap(frg.recyclerView, 2);
        assertEquals(2, frg.viewPager.getCurrentItem());
        assertTrue(frg.cateAdapter.getData().get(2).selected);
        assertFalse(frg.cateAdapter.getData().get(0).selected);
        assertEquals("都市", ((CateVideoFrg) page(2)).cateName);
        frg.rootView.findViewById(R.id.search).performClick();
        assertEquals(VideoSearchAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void recommendedPageShowsGridBannerAndRecentlyWatched() throws Exception {
        RecommendVideoFrg rec = page(0);
        // The first page holds 18 cards and the next adds 12 to make 30. A refresh drops back to
        // the first 18 and resets page to 1.
        TestApp.waitFor(() -> rec.videoAdapter.getData().size() == 18);
        assertEquals("落魄少爷归来", rec.videoAdapter.getData().get(0).title);
        assertEquals(1, ((LinearLayout) rec.headerView.findViewById(R.id.banner_container)).getChildCount());
        // With the SDK stopped, reaching the end fails the next-page load; starting it again and
        // retrying loads that page.
        dramaSdkStarted(false);
        scrollToEnd(rec.recyclerView); // the next page fails; the retry asks for it again
        dramaSdkStarted(true);
        retryMore(rec.recyclerView);
        TestApp.waitFor(() -> rec.videoAdapter.getData().size() == 30);
        pull(rec.refreshLayout, rec.recyclerView);
        TestApp.waitFor(() -> !rec.refreshLayout.isRefreshing());
        assertEquals(18, rec.videoAdapter.getData().size());
        assertEquals(1, rec.page);

        // Position 0 is the header row, so 1 is the first card.
        tap(rec.recyclerView, 1);
        Intent open = nextStarted();
        assertEquals(VideoDetailAct.class.getName(), open.getComponent().getClassName());
        assertEquals(1027L, open.getLongExtra("v_id", 0));
        // Opening the detail activity from the intent, then pausing and resuming MainAct, makes
        // the recommended page's recently-watched row show this drama with its progress.
        Robolectric.buildActivity(VideoDetailAct.class, open).setup();
        main.pause().resume();
        rec.recyclerView.scrollToPosition(0); // the header spans the row above the cards
        TestApp.waitFor(() -> rec.headAdapter.getData().size() == 1);
        RecyclerView row = rec.headerView.findViewById(R.id.tab_list);
        TestApp.waitFor(() -> row.getChildCount() == 1 && ((android.view.ViewGroup) row.getChildAt(0).findViewById(R.id.item_ad)).getChildCount() == 1);
        View item = row.getChildAt(0);
        assertEquals("观看到第1集", ((TextView) item.findViewById(R.id.tv_progress)).getText().toString());
        ((android.view.ViewGroup) item.findViewById(R.id.item_ad)).getChildAt(0).performClick();
        open = nextStarted();
        assertEquals(1027L, open.getLongExtra("v_id", 0));
        // Opened from the recently-watched row, the intent carries fromType 1.
        assertEquals(1, open.getIntExtra("v_fromType", -1));
        rec.headerView.findViewById(R.id.history_btn).performClick();
        assertEquals(VideoHistoryAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void categoryPagesListPageRefreshAndOpenThePlayer() throws Exception {
        CateVideoFrg city = page(2), latest = page(1);
        // The city page lists only 都市 dramas (6 of them), and the latest page lists 18.
        TestApp.waitFor(() -> city.adapter.getData().size() == 6 && latest.adapter.getData().size() == 18);
        assertTrue(city.adapter.getData().stream().allMatch(d -> d.type.equals("都市")));
        assertEquals("长安月下客", latest.adapter.getData().get(0).title);
        // The latest page is made current before its load-more is made to fail.
        frg.viewPager.setCurrentItem(1);
        dramaSdkStarted(false);
        scrollToEnd(latest.recyclerView); // the next page fails; the retry asks for it again
        dramaSdkStarted(true);
        retryMore(latest.recyclerView);
        TestApp.waitFor(() -> latest.adapter.getData().size() == 30);
        pull(latest.refreshLayout, latest.recyclerView);
        TestApp.waitFor(() -> !latest.refreshLayout.isRefreshing());
        assertEquals(18, latest.adapter.getData().size());
        tap(latest.recyclerView, 0);
        Intent open = nextStarted();
        assertEquals(VideoDetailAct.class.getName(), open.getComponent().getClassName());
        assertEquals(1007L, open.getLongExtra("v_id", 0));
    }
}
