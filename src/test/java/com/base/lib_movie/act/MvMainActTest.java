/*
 * Robolectric tests of the movie home screen against a local test backend. They cover the four
 * bottom tabs and the double back press, the category strip kept in step with its pager, list
 * paging and pull-to-refresh, the detail page with its links and pay buttons, and the account
 * page. Each test opens MvMainAct through open(), waits for asynchronous backend answers with
 * TestApp.waitFor, and reads view and adapter fields directly. backend.setDown makes requests fail
 * so that error paths can be checked.
 */
package com.base.lib_movie.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.lib_movie.R;
import com.base.lib_movie.adapter.MvPagerAdapter;
import com.base.lib_movie.bean.BeanLItem;
import com.base.lib_movie.bean.MovieConstanc;
import com.base.lib_movie.frg.MovieFrg;
import com.base.lib_movie.frg.MovieListFrg;
import com.base.lib_movie.frg.MovieMeFrg;
import com.brimelor.video.TestApp;
import com.brimelor.video.act.LoginAct;
import com.brimelor.video.bean.response.BeanAccountInfo;
import com.brimelor.video.bean.response.BeanConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountStore;
import app.device.AppPrefs;
import app.wxpay.WxPayManager;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MvMainActTest {

    /**
     * Fetched from TestApp before every test; it counts requests per path, records the last
     * request body and can be switched to fail.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestApp.backend();
    }

    /** MvMainAct as HomeRouteCallback opens it, once its tabs are built. */
    private MvMainAct open() {
        // setup runs the activity up to resumed, but the tabs are built asynchronously, so the
        // helper polls until tabLayout is set.
        ActivityController<MvMainAct> c = Robolectric.buildActivity(MvMainAct.class).setup();
        TestApp.waitFor(() -> c.get().tabLayout != null);
        return c.get();
    }

    private Fragment page(MvMainAct act, int i) {
        // Index i follows tab order: the tests expect 0 to be a MovieFrg and 3 a MovieMeFrg.
        return ((MvPagerAdapter) act.viewPager.getAdapter()).items.get(i);
    }

    private static TextView child(RecyclerView strip, int i) {
        // Valid only for a position whose view holder is already laid out; otherwise the lookup
        // returns null and this line throws, which is why callers wait for the holder first.
        return (TextView) strip.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void homeShowsTheFourTabsAndLeavesOnASecondBack() {
        MvMainAct act = open();
        // Opening the home screen is expected to have stored "isallow" as true.
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("isallow", false));
        String[] titles = {"题材", "人生", "剧集", "我的"};
        int[] icons = {R.mipmap.ic_home_sel, R.mipmap.ic_top, R.mipmap.ic_tv, R.mipmap.ic_me};
        // Tabs are checked in order against the parallel title and icon arrays, where index i of
        // each describes tab i.
        assertEquals(4, act.tabLayout.getTabCount());
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = act.tabLayout.getTabAt(i);
            assertEquals(titles[i], tab.getText());
            assertEquals(icons[i], shadowOf(tab.getIcon()).getCreatedFromResId());
        }
        // Selecting tab 2 must move the pager and swap icons: tab 2 gets its selected variant and
        // tab 0 goes back to the unselected one.
        act.tabLayout.getTabAt(2).select();
        assertEquals(2, act.viewPager.getCurrentItem());
        assertEquals(R.mipmap.ic_tv_sel, shadowOf(act.tabLayout.getTabAt(2).getIcon()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_home, shadowOf(act.tabLayout.getTabAt(0).getIcon()).getCreatedFromResId());

        // The first back press only shows the toast and keeps the activity; the second press
        // finishes it.
        act.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        act.onBackPressed();
        assertTrue(act.isFinishing());

        // With the backend down, a freshly opened home screen must show the request-error toast.
        backend.setDown(true);
        Robolectric.buildActivity(MvMainAct.class).setup();
        TestApp.waitFor(() -> "网络请求异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void childStripAndPagesStayInStep() {
        MvMainAct act = open();
        MovieFrg frg = (MovieFrg) page(act, 0);
        // The strip is filled from the backend, so the test waits until a holder exists at
        // position 2 before reading any of them.
        TestApp.waitFor(() -> frg.categoryRecycler.findViewHolderForAdapterPosition(2) != null);
        assertEquals("剧情", child(frg.categoryRecycler, 0).getText().toString());
        assertEquals(3, frg.viewPager.getAdapter().getCount());

        // Clicking strip item 1 must select it and move the inner pager to page 1; the selected
        // item gets the purple color and larger text, while the others stay white.
        child(frg.categoryRecycler, 1).performClick();
        TestApp.waitFor(() -> frg.categoryAdapter.getData().get(1).isSel());
        assertEquals(1, frg.viewPager.getCurrentItem());
        TextView selected = child(frg.categoryRecycler, 1), other = child(frg.categoryRecycler, 0);
        assertEquals(frg.getResources().getColor(R.color.purple_500), selected.getCurrentTextColor());
        assertEquals(frg.getResources().getColor(R.color.white), other.getCurrentTextColor());
        assertTrue(selected.getTextSize() > other.getTextSize());

        // The reverse direction: paging to 2 selects strip item 2 and clears item 1.
        frg.viewPager.setCurrentItem(2);
        TestApp.waitFor(() -> frg.categoryAdapter.getData().get(2).isSel());
        assertFalse(frg.categoryAdapter.getData().get(1).isSel());

        // leaving for 我的 and coming back builds the page again (the tab's page, without the scroll animation)
        act.viewPager.setCurrentItem(3, false);
        // Lets 100 ms pass so the switch away settles before the test returns to tab 0.
        TestApp.advance(100);
        act.viewPager.setCurrentItem(0, false);
        TestApp.waitFor(frg::isResumed);
        // After the page is built again, the strip still has three pages and the inner pager comes
        // back on page 2 with item 0 not selected.
        assertEquals(3, frg.viewPager.getAdapter().getCount());
        assertEquals(2, frg.viewPager.getCurrentItem());
        assertFalse(frg.categoryAdapter.getData().get(0).isSel());
    }

    @Test
    public void listPagesRefreshesAndOpensTheDetail() throws Exception {
        MovieFrg frg = (MovieFrg) page(open(), 0);
        // Waits until the first child list exists and holds the six items of its first page.
        TestApp.waitFor(() -> frg.childFragments.size() > 0 && ((MovieListFrg) frg.childFragments.get(0)).itemAdapter != null
                && ((MovieListFrg) frg.childFragments.get(0)).itemAdapter.getData().size() == 6);
        MovieListFrg list = (MovieListFrg) frg.childFragments.get(0);
        TestApp.waitFor(() -> list.listRecycler.findViewHolderForAdapterPosition(0) != null);
        View row = list.listRecycler.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 shows the first item's title and short description.
        assertEquals("远山的灯火", ((TextView) row.findViewById(R.id.path_item_title_view)).getText().toString());
        assertEquals("山村教师守望二十年", ((TextView) row.findViewById(R.id.tag_item_dec_view)).getText().toString());

        // a failed load-more leaves the page where it was
        int sent = backend.count("/api/movie/list");
        // sent is the request count before scrolling, so a larger count proves that scrolling to
        // the last row fired a load-more while the backend was down.
        backend.setDown(true);
        list.listRecycler.scrollToPosition(5);
        TestApp.waitFor(() -> backend.count("/api/movie/list") > sent);
        // page is expected to stay at 1 after the failed load.
        TestApp.waitFor(() -> list.page == 1);
        backend.setDown(false);

        // pulled to refresh at the bottom: page 1 again, then the next page is loaded below it
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The refresh listener is private, so it is fetched by reflection and called directly, as
        // a pull gesture would call it.
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(list.refreshLayout)).onRefresh();
        // Eight items means the six from page 1 plus two loaded below them; the last request body
        // must name page 2, and the spinner must have stopped.
        TestApp.waitFor(() -> list.itemAdapter.getData().size() == 8);
        assertEquals(2, list.page);
        assertTrue(backend.lastBody("/api/movie/list").contains("\"page\":2"));
        assertFalse(list.refreshLayout.isRefreshing());

        // Scrolls back to the top so that row 1 has a holder to click.
        list.listRecycler.scrollToPosition(0);
        TestApp.waitFor(() -> list.listRecycler.findViewHolderForAdapterPosition(1) != null);
        list.listRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click must start MvDetailAct and pass the tapped item, here the second one, as a
        // serializable extra.
        Intent next = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(MvDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("北方的河", ((BeanLItem) next.getSerializableExtra("item")).getTitle());
    }

    @Test
    public void detailLoadsItsFieldsAndItsButtonsOpenPagesAndPay() {
        // Builds the item the list would pass, with a cover URL on the local backend's port.
        BeanLItem item = new Gson().fromJson("{\"id\":3001,\"title\":\"远山的灯火\",\"sorDes\":\"山村教师守望二十年\","
                + "\"cover\":\"http://127.0.0.1:" + backend.port() + "/img/m3001.png\"}", BeanLItem.class);
        MvDetailAct act = Robolectric.buildActivity(MvDetailAct.class,
                new Intent().putExtra("item", item)).setup().get();
        // Title and description come straight from the extra, so they are set before any request
        // returns.
        assertEquals("远山的灯火", ((TextView) act.findViewById(R.id.path_item_title_view)).getText().toString());
        assertEquals("山村教师守望二十年", ((TextView) act.findViewById(R.id.mv_des)).getText().toString());
        // Score, duration and directors arrive with the detail request, so they are checked only
        // after detail is set.
        TestApp.waitFor(() -> act.detail != null);
        assertEquals("8.6", ((TextView) act.findViewById(R.id.mv_score)).getText().toString());
        assertEquals("时长：118分钟", ((TextView) act.findViewById(R.id.duration)).getText().toString());
        assertEquals("导演：导演1", ((TextView) act.findViewById(R.id.directors)).getText().toString());

        // Each button must open a view intent whose URL is the fixed subject page followed by the
        // matching suffix in urls.
        int[] buttons = {R.id.see_comments, R.id.see_reviews, R.id.go_discussion, R.id.see_photos};
        String[] urls = {"comments", "reviews", "discussion/", "photos?type=R"};
        for (int i = 0; i < 4; i++) {
            act.findViewById(buttons[i]).performClick();
            Intent web = shadowOf(act).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals("https://movie.douban.com/subject/1000001/" + urls[i], web.getDataString());
        }

        // Wraps the real API so that every request sent is checked to be a PayReq and its result
        // recorded, while the other calls pass straight through.
        List<Boolean> answers = new ArrayList<>();
        IWXAPI real = WxPayManager.getInstance().api;
        WxPayManager.getInstance().api = new IWXAPI() {
            public boolean registerApp(String appId) { return real.registerApp(appId); }
            public boolean isWXAppInstalled() { return real.isWXAppInstalled(); }
            public boolean handleIntent(Intent intent, IWXAPIEventHandler h) { return real.handleIntent(intent, h); }
            public boolean sendReq(BaseReq req) {
                assertTrue(req instanceof PayReq);
                answers.add(real.sendReq(req));
                return answers.get(answers.size() - 1);
            }
        };
        act.findViewById(R.id.open_datapi_commercial_info).performClick();
        act.findViewById(R.id.btn_ad).performClick();
        // Both buttons send one pay request each, and the real API answers false to both here;
        // neither click starts another activity.
        assertEquals(List.of(false, false), answers);
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void mePageShowsTheAccountAndOpensItsRows() {
        Gson gson = new Gson();
        // Config and account are saved before opening, so the account page finds accountId 42 for
        // the ID line and the privacy URL for the second row.
        AccountStore.getInstance().saveConfig(gson.fromJson("{\"privacyUrl\":\"http://x/privacy\",\"configs\":{\"accountId\":42}}", BeanConfig.class));
        AccountStore.getInstance().saveAccountInfo(gson.fromJson("{\"nickname\":\"小明\",\"avatar\":\"http://127.0.0.1:" + backend.port() + "/img/a.png\"}", BeanAccountInfo.class));
        MvMainAct act = open();
        // Selecting tab 3 builds the account page; its views can be read only once idText is set.
        act.tabLayout.getTabAt(3).select();
        MovieMeFrg me = (MovieMeFrg) page(act, 3);
        TestApp.waitFor(() -> me.idText != null);
        assertEquals("ID:42", me.idText.getText().toString());
        assertEquals("小明", me.nickText.getText().toString());
        TestApp.waitFor(() -> me.avatar.getDrawable() != null);

        // rows and targets are parallel arrays: clicking rows[i] must start the activity named
        // targets[i] in the app's act package, and the first five rows all open LocalUrlActivity.
        int[] rows = {R.id.ll_usertoken, R.id.ll_univeral, R.id.ll_privilege, R.id.ll_mission, R.id.ll_member,
                R.id.ll_activety, R.id.ll_feedback, R.id.ll_about, R.id.ll_setup, R.id.ll_edit};
        String[] targets = {"LocalUrlActivity", "LocalUrlActivity", "LocalUrlActivity", "LocalUrlActivity", "LocalUrlActivity",
                "PersonalListActivity", "FeedBackActivity", "AboutUsActivity", "SetActivity", "PersonalInfoActivity"};
        for (int i = 0; i < rows.length; i++) {
            me.rootView.findViewById(rows[i]).performClick();
            Intent next = shadowOf(act).getNextStartedActivity();
            assertNotNull(targets[i], next);
            assertEquals("com.brimelor.video.act." + targets[i], next.getComponent().getClassName());
            // Row 1 also carries a title and the privacy URL from the saved config as extras.
            if (i == 1) {
                assertEquals("隐私策略", next.getStringExtra("title"));
                assertEquals("http://x/privacy", next.getStringExtra("msg"));
            }
        }
        // The question row must be hidden.
        assertEquals(View.GONE, me.rootView.findViewById(R.id.ll_question).getVisibility());

        // With the nickname set to the guest value, the edit row must lead to LoginAct instead of
        // PersonalInfoActivity.
        MovieConstanc.nickname = "游客";
        me.rootView.findViewById(R.id.ll_edit).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
