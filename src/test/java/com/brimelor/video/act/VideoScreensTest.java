/*
 * Exercises the drama screens on the app as VideoFrgTest.startApp brings it up: search, watch
 * history, the detail player with its episode gallery, ads and unlock flow, and list scroll
 * logging. Failed pages are produced by calling dramaSdkStarted(false) before a scroll and
 * dramaSdkStarted(true) before VideoFrgTest.retryMore, so each list's retry path is checked. play
 * opens VideoDetailAct the way a list does: it calls startDetail, then builds the activity from
 * the intent that call started. overlays counts the extra children of the content view, to see
 * whether ad views cover the player.
 */
package com.brimelor.video.act;

import static com.brimelor.video.frg.VideoFrgTest.pull;
import static com.brimelor.video.frg.VideoFrgTest.scrollToEnd;
import static com.brimelor.video.frg.VideoFrgTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelor.video.R;
import com.brimelor.video.TestApp;
import com.alralin.business.main.HomePagerAdapter;
import com.brimelor.video.frg.CateVideoFrg;
import com.brimelor.video.frg.VideoFrg;
import com.brimelor.video.frg.VideoFrgTest;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.plattysoft.leonids.ParticleSystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.dialog.SoundPlayer;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // startApp returns the Backend these tests read request counts and bodies from.
        backend = VideoFrgTest.startApp();
    }

    /** Opens the player as a list does (VideoDetailAct.startDetail), at the given episode. */
    private static VideoDetailAct play(Activity from, long id, int index) {
        // Only id and index are set; they choose the drama and the episode the player opens at.
        DJXDrama drama = new DJXDrama();
        drama.id = id;
        drama.index = index;
        VideoDetailAct.startDetail(from, drama, 0);
        // startDetail starts the activity from the given one, and that intent is popped to build
        // the player.
        VideoDetailAct act = Robolectric.buildActivity(VideoDetailAct.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Lets the player's posted setup run before the test reads its views.
        TestApp.advance(100);
        return act;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The ad views the stand-ins put over the activity's content. */
    private static int overlays(Activity act) {
        // Minus 1 for the activity's own layout, so 0 means no ad view is over the player.
        return ((ViewGroup) act.findViewById(android.R.id.content)).getChildCount() - 1;
    }

    @Test
    public void searchFindsByTitleClearsRetriesAndOpensThePlayer() throws Exception {
        TestApp.reset(); // the drama SDK is not started yet: the first search fails
        VideoSearchAct act = Robolectric.buildActivity(VideoSearchAct.class).setup().get();
        // The banner layout already holds one child right after setup.
        assertEquals(1, ((LinearLayout) act.findViewById(R.id.bannerAdLayout)).getChildCount());
        // A one-character query matches many titles; the test later checks that every result
        // contains it.
        act.searchInput.setText("的");
        act.findViewById(R.id.title_search_view).performClick();
        // The refresh spinner going off is how each search is known to be finished.
        TestApp.waitFor(() -> !act.swipeRefresh.isRefreshing());
        assertEquals(View.VISIBLE, act.emptyImage.getVisibility());
        // The error image, not the no-data image, marks a failed search, and clicking it retries.
        assertEquals(R.mipmap.img_loading_error, shadowOf(act.emptyImage.getDrawable()).getCreatedFromResId());
        // The SDKs are started before the click, so the retry succeeds.
        VideoFrgTest.startSdks();
        act.emptyImage.performClick();
        TestApp.waitFor(() -> !act.swipeRefresh.isRefreshing());
        assertEquals(View.GONE, act.emptyImage.getVisibility());
        assertEquals(11, act.adapter.getData().size());
        // Checking content as well as count means a search that ignored the query would fail.
        assertTrue(act.adapter.getData().stream().allMatch(d -> d.title.contains("的")));
        VideoFrgTest.dramaSdkStarted(false);
        scrollToEnd(act.recyclerView); // page 2 fails; the retry asks for it again
        VideoFrgTest.dramaSdkStarted(true);
        VideoFrgTest.retryMore(act.recyclerView);
        // pageNo 2 shows the failed page was asked for again rather than skipped.
        assertEquals(2, act.pageNo);
        tap(act.recyclerView, 0);
        assertEquals(VideoDetailAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        act.findViewById(R.id.search_clear).performClick();
        // After the clear, a pull searches with an empty query; it yields no rows and the no-data
        // image, not the error image.
        assertEquals("", act.searchInput.getText().toString());
        pull(act.swipeRefresh, act.recyclerView);
        TestApp.waitFor(() -> !act.swipeRefresh.isRefreshing());
        assertEquals(0, act.adapter.getData().size());
        assertEquals(R.mipmap.img_no_data, shadowOf(act.emptyImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void historyPagesAndClearEmptiesIt() throws Exception {
        VideoHistoryAct act = Robolectric.buildActivity(VideoHistoryAct.class).setup().get();
        TestApp.waitFor(() -> !act.refreshLayout.isRefreshing());
        assertEquals(0, act.adapter.getData().size());
        assertEquals(1, ((LinearLayout) act.findViewById(R.id.history_banner)).getChildCount());
        // Opening 11 dramas in the player writes 11 history entries, one more than a page.
        for (long id = 1001; id <= 1011; id++) play(act, id, 1);
        pull(act.refreshLayout, act.recyclerView);
        // A page holds 10 entries, newest first, so id 1011 leads.
        TestApp.waitFor(() -> act.adapter.getData().size() == 10);
        assertEquals(1011L, act.adapter.getData().get(0).id);
        VideoFrgTest.dramaSdkStarted(false);
        scrollToEnd(act.recyclerView); // the next page fails; the retry asks for it again
        VideoFrgTest.dramaSdkStarted(true);
        VideoFrgTest.retryMore(act.recyclerView);
        // The eleventh entry can only arrive through the retried page.
        TestApp.waitFor(() -> act.adapter.getData().size() == 11);
        act.findViewById(R.id.clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's title is read from its decor view.
        assertEquals("清空后历史数据将无法找回，请确认是否需要清空", text(confirm.getWindow().getDecorView(), R.id.text_dialog_title));
        confirm.findViewById(R.id.text_confirm).performClick();
        // Clearing empties the list and sets page back to 1, so the next load starts from the
        // first page.
        TestApp.waitFor(() -> act.adapter.getData().isEmpty() && act.page == 1);
    }

    @Test
    public void playerShowsOverlayGalleryAndOneFullScreenAd() {
        VideoSearchAct host = Robolectric.buildActivity(VideoSearchAct.class).setup().get();
        // Episode 1 of drama 1027.
        VideoDetailAct act = play(host, 1027, 1);
        View overlay = act.detailFragment.getView();
        assertEquals("落魄少爷归来", text(overlay, R.id.title));
        assertEquals("《落魄少爷归来》已更新至40集 ｜ 选集 >", text(overlay, R.id.title_detail));
        assertEquals("第1集", text(overlay, R.id.collection));
        // One view covers the player right after it opens; after 4 seconds it is gone.
        assertEquals(1, overlays(act));
        overlay.findViewById(R.id.like_icon).performClick();
        // Episode 1 shows neither the lock view nor the ad task view.
        assertEquals(View.GONE, overlay.findViewById(R.id.task_lock).getVisibility());
        assertEquals(View.GONE, overlay.findViewById(R.id.task_ad).getVisibility());
        TestApp.advance(4000);
        assertEquals(0, overlays(act));
        overlay.findViewById(R.id.list_video).performClick();
        AlertDialog gallery = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the second episode.
        shadowOf(gallery).clickOnItem(1);
        TestApp.advance(100);
        assertEquals("第2集", text(act.detailFragment.getView(), R.id.collection));
        // Switching episode adds no new full-screen ad, and the lock stays hidden on episode 2.
        assertEquals(0, overlays(act));
        assertEquals(View.GONE, act.detailFragment.getView().findViewById(R.id.task_lock).getVisibility());
    }

    @Test
    public void lockedEpisodeUnlocksByRewardAdAndAwards() {
        VideoSearchAct host = Robolectric.buildActivity(VideoSearchAct.class).setup().get();
        // Starts at episode 2, so the next one is the first locked episode.
        VideoDetailAct act = play(host, 1027, 2);
        TestApp.advance(4000);
        nextEpisode(act); // 3 is past the 2 free ones
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertEquals("看广告可解锁【1】集", text(unlock.getWindow().getDecorView(), R.id.tv_title));
        List<View> added = new ArrayList<>();
        ((ViewGroup) act.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { added.add(child); }
            public void onChildViewRemoved(View parent, View child) { }
        });
        unlock.findViewById(R.id.ll_unlock).performClick();
        TestApp.advance(3100); // the reward ad plays to its end
        TestApp.waitFor(() -> !unlock.isShowing());
        // from 10 marks the unlock award in the request body.
        assertTrue(backend.lastBody("/api/find/award").contains("\"from\":10"));
        // The locked episode plays once the award is answered.
        assertEquals("第3集", text(act.detailFragment.getView(), R.id.collection));
        TestApp.advance(1000); // the ad closes
        assertEquals(R.raw.bubble_rise, SoundPlayer.getInstance().resId);
        assertTrue(added.stream().anyMatch(v -> v.getClass().getName().startsWith(ParticleSystem.class.getName())));

        backend.setDown(true); // a failed award does not replay the previous one
        nextEpisode(act);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.ll_unlock).performClick();
        TestApp.advance(3100);
        // Waits for the presenter to finish the failed award before the ad closes.
        TestApp.waitFor(() -> !act.presenter.loading);
        TestApp.advance(1000);
        assertEquals("奖励下发异常", ShadowToast.getTextOfLatestToast());
        again.findViewById(R.id.iv_close).performClick();
        assertFalse(again.isShowing());

        ShadowToast.reset(); // an answer without an award
        // A null award ends in the same error toast as a failed request.
        act.showAward(null);
        assertEquals("奖励下发异常", ShadowToast.getTextOfLatestToast());
    }

    private static void nextEpisode(VideoDetailAct act) {
        ((ViewGroup) act.detailFragment.getView()).getChildAt(0).performClick();
    }

    @Test
    public void listsLogScrollsAndBannerDismissHidesItsLayout() {
        VideoSearchAct act = Robolectric.buildActivity(VideoSearchAct.class).setup().get();
        LinearLayout banner = act.findViewById(R.id.bannerAdLayout);
        // Waits until an advert report is sent before using the banner; the last child of the
        // banner's box is then clicked to dismiss it, which hides the whole layout.
        TestApp.waitFor(() -> backend.count("/api/report/advert") > 0);
        ViewGroup box = (ViewGroup) banner.getChildAt(0);
        box.getChildAt(box.getChildCount() - 1).performClick();
        assertEquals(View.GONE, banner.getVisibility());

        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // The video fragment is found among MainAct's fragments rather than created.
        VideoFrg video = (VideoFrg) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoFrg).findFirst().get();
        TestApp.waitFor(() -> video.viewPager.getAdapter() != null);
        // Item 1 of the home pager is the list whose scroll is checked.
        CateVideoFrg latest = (CateVideoFrg) ((HomePagerAdapter) video.viewPager.getAdapter()).getItem(1);
        // Scrolls only after the full first load of 18 rows.
        TestApp.waitFor(() -> latest.adapter.getData().size() == 18);
        // Logs are cleared so only what the scroll logs is checked.
        ShadowLog.clear();
        latest.recyclerView.scrollBy(0, 300);
        assertTrue(ShadowLog.getLogsForTag("DJXSdk").stream().anyMatch(l -> l.msg.equals("home log APP_ACTIVATE")));
    }
}
