/*
 * Tests the welfare tab that MainAct hosts, checking each part against request bodies and counts:
 * the task list and header, sign-in, the task rows, phone binding, the withdraw dialog and the
 * withdraw records. setUp stores consent and config, builds MainAct, waits for the fragment's
 * first refresh, then selects tab 2 and waits for a second task load. Awards the app asks for come
 * through watchAd, which plays the reward ad out and waits for the award request. Extra awards and
 * logins go straight through the app's ApiService via award and login, so tests reach those states
 * without the UI.
 */
package com.brimelor.video.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimelor.video.R;
import com.brimelor.video.TestApp;
import com.brimelor.video.act.LoginAct;
import com.brimelor.video.act.MainAct;
import com.brimelor.video.act.PersonalInfoActivity;
import com.brimelor.video.act.WithdrawRecordActivity;
import com.brimelor.video.bean.request.ReqAward;
import com.brimelor.video.bean.request.ReqSmsCode;
import com.brimelor.video.bean.request.ReqWitdraw;
import com.brimelor.video.bean.request.ReqZfbCode;
import com.brimelor.video.bean.response.BeanVoWithdraw;
import com.brimelor.video.bean.response.BeanWithdrawList;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.account.AccountStore;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import backend.Backend;

/** The welfare tab as MainAct hosts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskFrgTest {
    private Backend backend;
    private MainAct act;
    /**
     * Found among MainAct's fragments in setUp rather than created by the test.
     */
    private MyTaskFrg frg;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
        TestApp.consentAndConfig();
        act = Robolectric.buildActivity(MainAct.class).setup().get();
        frg = (MyTaskFrg) act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyTaskFrg).findFirst().get();
        // Waits out the first load, so its answer cannot land in the middle of a test.
        TestApp.waitFor(() -> !frg.refreshLayout.isRefreshing());
        ((TabLayout) act.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Selecting tab 2 asks for tasks again; waiting for a count above 1 makes sure that second
        // answer is in before the test starts.
        TestApp.waitFor(() -> backend.count("/api/account/task") > 1);
    }

    @Test
    public void tasksFillTheHeaderAndListAndRefreshReloads() throws Exception {
        // A fresh account: not signed in, a zero balance, and the 10.0 threshold in the tip.
        assertEquals("还未签到，去签到领取红包", frg.signStatusText.getText().toString());
        assertEquals("0.0元", frg.moneyText.getText().toString());
        assertEquals("累积10.0元就可提现啦！", frg.tipText.getText().toString());
        assertEquals("第1天", ((TextView) frg.rootView.findViewById(R.id.day_1)).getText().toString());
        // Unsigned days use two icons: day 1 has one and day 7 the other.
        assertEquals(R.mipmap.sign_red_type1, shadowOf(((ImageView) frg.rootView.findViewById(R.id.day_1_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.sign_red_type2, shadowOf(((ImageView) frg.rootView.findViewById(R.id.day_7_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(3, frg.taskAdapter.getData().size());
        int loads = backend.count("/api/account/task");
        // The listener is called directly with the spinner on, as a pull would do, and the load
        // count must rise by exactly one.
        frg.refreshLayout.setRefreshing(true);
        refreshListener(frg.refreshLayout).onRefresh();
        TestApp.waitFor(() -> !frg.refreshLayout.isRefreshing());
        assertEquals(loads + 1, backend.count("/api/account/task"));
        TabLayout tabs = act.findViewById(R.id.tabLayout);
        // With frames paused, leaving tab 2 and coming back must start animations on the balance
        // box and the tip dot; each is polled in 50 ms steps.
        ShadowChoreographer.setPaused(true);
        tabs.getTabAt(3).select();
        tabs.getTabAt(2).select();
        for (int id : new int[]{R.id.balance_box, R.id.withdraw_tip_dot}) {
            View view = frg.headerView.findViewById(id);
            TestApp.waitFor(() -> {
                TestApp.advance(50);
                return view.getAnimation() != null;
            });
        }
        frg.taskRecycler.scrollToPosition(2);
        TestApp.advance(50);
        // Adapter positions are shifted by one for the header, so position 1 is the first task
        // row.
        assertEquals("观看3个视频开宝箱", ((TextView) frg.taskRecycler.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_task_title)).getText().toString());
    }

    @Test
    public void signingInPlaysTheAdAndAwardsThenASignedDayGivesTheSurpriseReward() {
        // Tapping day 1 first asks for money, then shows a dialog whose confirm button plays the
        // reward ad.
        frg.rootView.findViewById(R.id.day_1_icon).performClick();
        TestApp.waitFor(() -> backend.count("/api/account/money") > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        watchAd();
        // from 22 marks the sign-in award.
        assertTrue(backend.lastBody("/api/find/award").contains("\"from\":22"));
        TestApp.waitFor(() -> frg.signStatusText.getText().toString().equals("签到成功，领取更多红包"));
        assertEquals(R.mipmap.sign_red_done, shadowOf(((ImageView) frg.rootView.findViewById(R.id.day_1_icon)).getDrawable()).getCreatedFromResId());
        // The balance is read from MainAct's own header, not the fragment.
        TestApp.waitFor(() -> "0.05元".equals(act.balanceText.getText().toString()));

        frg.signStatusText.performClick();
        TestApp.waitFor(() -> backend.count("/api/account/money") > 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        watchAd();
        // A tap on the status text on a signed day sends an award with from 30, and the balance
        // rises from 0.05 to 0.08.
        assertTrue(backend.lastBody("/api/find/award").contains("\"from\":30"));
        TestApp.waitFor(() -> "0.08元".equals(act.balanceText.getText().toString()));
    }

    @Test
    public void taskRowsPlayTheAdAndAwardOrOpenTheirDialogs() throws Exception {
        tapTask(0);
        watchAd();
        String body = backend.lastBody("/api/find/award");
        // The first row is the video task: its award body carries taskId video, num 1 and from 20.
        assertTrue(body, body.contains("\"taskId\":\"video\"") && body.contains("\"num\":1") && body.contains("\"from\":20"));
        TestApp.waitFor(() -> frg.taskAdapter.getData().get(0).getSuccessNum() == 1);
        // Two more video awards are posted directly, and a refresh then shows the row in its
        // extra-award state.
        award(20, "video");
        award(20, "video");
        refreshListener(frg.refreshLayout).onRefresh();
        TestApp.waitFor(() -> frg.taskAdapter.getData().get(0).isExtraAward());
        tapTask(0);
        // The extra award goes through the dialog's go_withdraw button with from 23, after which
        // the row has no action left.
        ShadowDialog.getLatestDialog().findViewById(R.id.go_withdraw).performClick();
        watchAd();
        assertTrue(backend.lastBody("/api/find/award").contains("\"from\":23"));
        TestApp.waitFor(() -> frg.taskAdapter.getData().get(0).isNoAction());
        // Row 1 opens the bind-phone dialog; row 2 opens LoginAct because no account is logged in.
        tapTask(1);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edit_phone));
        ShadowDialog.getLatestDialog().dismiss();
        tapTask(2);
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindPhoneSendsTheCodeBindsAndReloads() throws Exception {
        tapTask(1);
        Dialog bind = ShadowDialog.getLatestDialog();
        EditText phone = bind.findViewById(R.id.edit_phone);
        TextView countdown = bind.findViewById(R.id.countdown);
        // A five-digit number is turned away with a toast before any code is asked for.
        phone.setText("12345");
        countdown.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13800001234");
        // clickAgain, because the countdown was clicked less than 500 ms ago.
        clickAgain(countdown);
        TestApp.waitFor(() -> backend.smsCode("13800001234") != null);
        // The countdown shows 59 once the code is sent and drops by one for each second the clock
        // is advanced.
        assertEquals("59", countdown.getText().toString());
        TestApp.advance(1000);
        assertEquals("58", countdown.getText().toString());
        bind.findViewById(R.id.btn_send).performClick();
        // Sending with the code field empty is turned away with a toast.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.edit_verify)).setText(backend.smsCode("13800001234"));
        clickAgain(bind.findViewById(R.id.btn_send));
        TestApp.waitFor(() -> AccountStore.getInstance().getAccountInfo().isLogined());
        // The nickname ends in the number's last four digits: 13800001234 gives 1234.
        assertEquals("用户1234", AccountStore.getInstance().getAccountInfo().getNickname());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        watchAd();
        // from 21 marks the bind-phone award.
        assertTrue(backend.lastBody("/api/find/award").contains("\"from\":21"));
        TestApp.waitFor(() -> frg.taskAdapter.getData().get(1).isNoAction());
    }

    @Test
    public void withdrawWatchesTheVideoUntilAllowedThenBindsAlipayAndWithdraws() throws Exception {
        // login binds a number and stores the account, so withdraw gets as far as the video check.
        login("13800001234");
        headerClick(R.id.btn_hide);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before enough videos are watched the dialog offers watching; its button plays the reward
        // ad, which awards with from 30.
        assertEquals("再观看30个视频就可以提现了，立即观看", ((TextView) dialog.findViewById(R.id.main_text)).getText().toString());
        dialog.findViewById(R.id.actionBtn).performClick();
        watchAd();
        assertTrue(backend.lastBody("/api/find/award").contains("\"from\":30"));
        assertFalse(dialog.isShowing());
        // Two more from-30 awards are posted directly to raise the watched count.
        award(30);
        award(30);
        backend.setDown(true); // the list fails while the box opens: no dialog stays
        headerClick(R.id.red_packet_btn);
        Dialog box = ShadowDialog.getLatestDialog();
        // Polls with the clock moving until the box dialog closes itself.
        TestApp.waitFor(() -> {
            TestApp.advance(100);
            return !box.isShowing();
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        backend.setDown(false);

        // Sleeps past the 500 ms click guard before the same button is tapped again.
        Thread.sleep(510);
        headerClick(R.id.red_packet_btn);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.actionBtn) != null);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("0.09", ((TextView) dialog.findViewById(R.id.money)).getText().toString());
        assertEquals(" ≈ 900个", ((TextView) dialog.findViewById(R.id.desc)).getText().toString());
        assertEquals("去提现", ((TextView) dialog.findViewById(R.id.main_text)).getText().toString());
        // The first withdraw binds the account (the bind body carries zfb), then fails with the
        // low-balance toast and leaves the dialog open.
        dialog.findViewById(R.id.actionBtn).performClick();
        TestApp.waitFor(() -> backend.count("/api/pay/withdraw") == 1 && "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.lastBody("/api/pay/bind").contains("zfb"));
        assertTrue(dialog.isShowing());
        // A from-40 award raises the balance, so the second try succeeds, closes the dialog and
        // leaves task row 2 with no action.
        award(40);
        clickAgain(dialog.findViewById(R.id.actionBtn));
        TestApp.waitFor(() -> "提现成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        TestApp.waitFor(() -> frg.taskAdapter.getData().get(2).isNoAction());
    }

    /** A list with no amount of the mode, then one whose amount has no method: withdraw does nothing, then says unsupported. */
    @Test
    public void withdrawWithoutAnAmountOrAMethodDoesNotCrash() {
        // An empty list has no amount for the current mode, so the click does nothing and the
        // dialog stays up.
        frg.withdrawList = new BeanWithdrawList();
        frg.showWithdrawDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.actionBtn).performClick();
        assertTrue(dialog.isShowing());

        BeanVoWithdraw amount = new BeanVoWithdraw();
        // The type follows withdrawMode, 10 or 20, so the amount matches the mode; with no method
        // on it the click ends in the unsupported toast.
        amount.setType(frg.withdrawMode ? 10 : 20);
        amount.setAdNum(1);
        amount.setSuccessNum(1);
        frg.withdrawList.setWithdrawList(Collections.singletonList(amount));
        frg.showWithdrawDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionBtn).performClick();
        assertEquals("暂不支持改提现方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindingANumberOfAnotherAccountOffersTheAwardDialog() throws Exception {
        // The device id is swapped while the number is bound, then restored, so the number belongs
        // to another account when the app binds it.
        String device = Settings.System.getString(act.getContentResolver(), Settings.Secure.ANDROID_ID);
        Settings.System.putString(act.getContentResolver(), Settings.Secure.ANDROID_ID, "another-phone");
        bindPhone("13900005678");
        Settings.System.putString(act.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        tapTask(1);
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13900005678");
        bind.findViewById(R.id.countdown).performClick();
        TestApp.waitFor(() -> backend.smsCode("13900005678") != null);
        ((EditText) bind.findViewById(R.id.edit_verify)).setText(backend.smsCode("13900005678"));
        // A task reload after the bind shows the bind call returned; the dialog holding
        // text_review is then offered.
        int loads = backend.count("/api/account/task");
        bind.findViewById(R.id.btn_send).performClick();
        TestApp.waitFor(() -> backend.count("/api/account/task") > loads);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.text_review));
    }

    @Test
    public void withdrawRecordsRetryAfterAnErrorThenPageAndRefresh() throws Exception {
        login("13800001234");
        // Awards and a real bind and withdraw through ApiService leave one record to list.
        award(40);
        award(30);
        award(30);
        ApiService api = ApiFactory.create(ApiService.class, "https://api.example");
        ReqZfbCode code = new ReqZfbCode();
        code.setType(40);
        code.setCode("zfb1");
        api.payBind(code).execute();
        ReqWitdraw withdraw = new ReqWitdraw();
        withdraw.setType(40);
        withdraw.setWithdrawId(1);
        withdraw.setPayId(1);
        api.payWithdraw(withdraw).execute();
        // Down before the records screen opens, so its first page fails and shows the error image.
        backend.setDown(true);
        frg.headerView.findViewById(R.id.drawCashIcon).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class, intent).setup().get();
        TestApp.waitFor(() -> records.emptyImage.getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.img_loading_error, shadowOf(records.emptyImage.getDrawable()).getCreatedFromResId());
        backend.setDown(false);
        records.emptyImage.performClick();
        while (backend.lastBody("/api/withdraw/record") == null) Thread.sleep(10);
        int firstLoads = backend.count("/api/withdraw/record");
        backend.setDown(true); // page 1 is answered; page 2 fails, and the retry asks for it again
        TestApp.waitFor(() -> records.adapter.getData().size() == 1);
        TestApp.advance(50);
        View row = records.recyclerView.getLayoutManager().findViewByPosition(0);
        // The record shows 0.30 and the checking status, in that status's color.
        assertEquals("0.30", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        TextView status = row.findViewById(R.id.tv_status);
        assertEquals("审核中", status.getText().toString());
        assertEquals(records.getColor(R.color.status_checking), status.getCurrentTextColor());
        // Waits until the page-2 request has failed and pageNo is still 1.
        TestApp.waitFor(() -> backend.count("/api/withdraw/record") > firstLoads && records.pageNo == 1);
        backend.setDown(false);
        VideoFrgTest.retryMore(records.recyclerView);
        // page 2 in the body proves the retry asked for the same page again.
        TestApp.waitFor(() -> backend.lastBody("/api/withdraw/record").contains("\"page\":2"));
        int loads = backend.count("/api/withdraw/record");
        refreshListener(records.swipeRefresh).onRefresh();
        // Refresh sets pageNo back to 1 at once, before its request goes out.
        assertEquals(1, records.pageNo);
        TestApp.waitFor(() -> backend.count("/api/withdraw/record") > loads);
    }

    @Test
    public void loginRowOpensLoginOrProfileAndTheBannerShows() throws Exception {
        LinearLayout banner = frg.headerView.findViewById(R.id.banner_container);
        // Waits until the banner has a child, then checks the text of that child's first view.
        TestApp.waitFor(() -> banner.getChildCount() > 0);
        assertTrue(((TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getText().toString().contains("a1006-2"));
        View loginRow = frg.headerView.findViewById(R.id.login_btn);
        // Logged out, the row opens LoginAct; after login the same row, clicked past the guard,
        // opens the profile.
        loginRow.performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        login("13800001234");
        clickAgain(loginRow);
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /** What a pull on the layout calls. */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        // Reflection on the private mListener field; if the library renamed it, getDeclaredField
        // would throw NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(layout);
    }

    /** Clicks a view clicked a moment ago: ViewUtils.setOnClick ignores a second click within 500 ms. */
    private static void clickAgain(View view) throws InterruptedException {
        // 510 ms clears the 500 ms window with a small margin.
        Thread.sleep(510);
        view.performClick();
    }

    private void tapTask(int index) {
        // index + 1 skips the header at position 0; scrolling, then advancing 50 ms, lays the row
        // out so findViewByPosition can find it.
        frg.taskRecycler.scrollToPosition(index + 1);
        TestApp.advance(50);
        frg.taskRecycler.getLayoutManager().findViewByPosition(index + 1).performClick();
        // advance(0) runs the work the click posted for now.
        TestApp.advance(0);
    }

    /** The reward ad plays to its end, the award request is answered, then the ad closes. */
    private void watchAd() {
        // The count from before is kept, so the wait needs a new award request and not an earlier
        // one.
        int awards = backend.count("/api/find/award");
        // 3100 ms plays the reward ad to its end.
        TestApp.advance(3100);
        TestApp.waitFor(() -> backend.count("/api/find/award") > awards && !frg.redPacketPresenter.loading);
        // The extra 600 ms covers the close, so the next step sees the fragment again.
        TestApp.advance(600);
    }

    /** Binds the phone through the app's API and stores the account as AccountPresenter does. */
    private void login(String phone) throws Exception {
        bindPhone(phone);
        // The stored info is what the server returns after the bind, so the app sees a logged-in
        // account.
        AccountStore.getInstance().saveAccountInfo(ApiFactory.create(ApiService.class, "https://api.example")
                .accountInfo().execute().body().getData().getInfo());
    }

    private void bindPhone(String phone) throws Exception {
        ApiService api = ApiFactory.create(ApiService.class, "https://api.example");
        ReqSmsCode req = new ReqSmsCode();
        req.setPhone(phone);
        // The code is requested first so the backend holds one for the number, then read back and
        // bound.
        api.bindSms(req).execute();
        req.setCode(backend.smsCode(phone));
        api.smsAccountBind(req).execute();
    }

    private void award(int from) throws Exception {
        award(from, null);
    }

    private void award(int from, String taskId) throws Exception {
        ReqAward req = new ReqAward();
        req.setFrom(from);
        req.setTaskId(taskId);
        // nanoTime gives each request a fresh time value.
        req.setTime(System.nanoTime());
        ApiFactory.create(ApiService.class, "https://api.example").findAward(req).execute();
    }

    private void headerClick(int id) {
        frg.taskRecycler.scrollToPosition(0);
        TestApp.advance(50);
        frg.headerView.findViewById(id).performClick();
        // Waits for the withdraw list presenter to finish, then advances 3 seconds before the test
        // reads the dialog.
        TestApp.waitFor(() -> frg.withdrawListPresenter.finished);
        TestApp.advance(3000);
    }
}
