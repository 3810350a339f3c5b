/*
 * Drives the account screens reached from MainAct's fourth tab as a user would. setUp resets
 * shared state, stores consent and config, builds MainAct and selects that tab. Each test then
 * clicks views and builds the activity the click started, using the same Intent. open and started
 * read the next started activity from the Robolectric shadow, and tapAgain waits out the
 * double-tap guard. login binds a phone directly through ApiService, so screens open already
 * signed in. Results are checked on views, toasts, AccountStore, and the request counts and bodies
 * the Backend records.
 */
package com.brimelor.video.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimelor.video.R;
import com.brimelor.video.TestApp;
import com.brimelor.video.bean.request.ReqFeedBack;
import com.brimelor.video.bean.request.ReqSmsCode;
import com.brimelor.video.wxapi.WXEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.tauth.AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.TimeZone;

import app.account.AccountStore;
import app.dialog.QqLoginHelper;
import app.dialog.SoundPlayer;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import backend.Backend;

/** The "me" tab of MainAct and the account screens it opens, against the backend and sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Several tests expect the nickname "用户8000", which ends with this number's last four digits.
     */
    private static final String PHONE = "13800138000";
    private Backend backend;
    private MainAct main;
    /**
     * Root view of MeFrg, read after the tab switch so that the fragment's view exists; tests look
     * up its rows and watch it refresh after a sign-in.
     */
    private View me;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
        TestApp.consentAndConfig();
        // setup() takes the activity through create, start and resume, so its fragments and views
        // exist when the next line runs.
        main = Robolectric.buildActivity(MainAct.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Tab 3 holds MeFrg; the 100 ms advance lets the ViewPager finish the page change, so
        // meFrg has a view before it is read.
        TestApp.advance(100);
        me = main.meFrg.getView();
    }

    private static ApiService api() {
        return ApiFactory.create(ApiService.class, "https://api.example");
    }

    /** Clicks the view and builds the activity the click starts, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        // Pops the intent the click recorded. Building the named class with that same intent lets
        // the new screen read its extras as it would on a device.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The cast to T is unchecked, so a wrong target type fails only where the caller uses the
        // result.
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * Checks only which screen a click launches. The short class name is relative to the package,
     * so a match reads like ".act.SetActivity". Popping the intent means a later call sees the
     * next one.
     */
    private static String started(Activity from, int id) {
        from.findViewById(id).performClick();
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
    }

    /** Taps the view again: the app's clicks ignore a second tap within half a second (wall clock). */
    private static void tapAgain(View view) throws InterruptedException {
        // The pause must be real time, because advancing the looper would not clear the guard; 510
        // ms leaves a 10 ms margin.
        Thread.sleep(510);
        view.performClick();
    }

    private static String toast() {
        // Returns the latest toast of the test. If a step shows no new toast, an older text is
        // still returned, which is why server answers are awaited with waitFor.
        return ShadowToast.getTextOfLatestToast();
    }

    /** A phone login made earlier (the SMS login has its own test through LoginAct). */
    private void login() throws Exception {
        // Requests a code, reads it back from the Backend, binds with it and stores the account
        // info, so the next screen opened sees a signed-in user.
        ReqSmsCode req = new ReqSmsCode();
        req.setPhone(PHONE);
        api().bindSms(req).execute();
        // smsCode returns the code the Backend issued for the number; before bindSms has run it is
        // null, which is what smsLoginBinds... waits on.
        req.setCode(backend.smsCode(PHONE));
        api().smsAccountBind(req).execute();
        AccountStore.getInstance().saveAccountInfo(api().accountInfo().execute().body().getData().getInfo());
    }

    @Test
    public void meTabShowsTheIdAndItsRowsOpenTheirScreens() {
        // The me tab shows the account id from the stored config with an "ID:" prefix.
        String id = "ID:" + AccountStore.getInstance().getConfig().getConfigs().getAccountId();
        assertEquals(id, ((TextView) me.findViewById(R.id.tv_uid)).getText().toString());
        // Each of these five rows opens LocalUrlActivity with its own page; only the launched
        // class is compared here.
        int[] pages = {R.id.tv_item1, R.id.tv_item2, R.id.tv_item3, R.id.tv_item4, R.id.tv_item6};
        for (int page : pages) {
            assertEquals(".act.LocalUrlActivity", started(main, page));
        }
        assertEquals(".act.PersonalListActivity", started(main, R.id.tv_item5));
        assertEquals(".act.FeedBackActivity", started(main, R.id.tv_item7));
        assertEquals(".act.AboutUsActivity", started(main, R.id.tv_item8));
        assertEquals(".act.SetActivity", started(main, R.id.tv_item10));
        // While signed out, this row leads to LoginAct; after login() the same row opens
        // PersonalInfoActivity, as profileShows... relies on.
        assertEquals(".act.LoginAct", started(main, R.id.logout));
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_item9).getVisibility());
        me.findViewById(R.id.tv_item9).performClick();
        // The version check is asynchronous, so the test waits until the Backend has seen the
        // request before reading manualCheckUpdate.
        TestApp.waitFor(() -> backend.count("/api/verify/app/version") > 0);
        assertTrue(main.manualCheckUpdate);
    }

    @Test
    public void smsLoginBindsThePhoneAndRefreshesTheMeTab() throws Exception {
        LoginAct login = open(main, R.id.logout);
        // An 11-digit number beginning with 2. The first tap is refused because the agreement box
        // is still clear; only after checking it is the number itself refused.
        login.phoneEdit.setText("23800138000");
        assertTrue(login.codeCountdown.isEnabled());
        login.codeCountdown.performClick();
        assertEquals("请阅读协议后进行选中", toast());
        login.agreeCheckBox.setChecked(true);
        // Each repeated tap goes through tapAgain, because a second click within 500 ms would be
        // dropped.
        tapAgain(login.codeCountdown);
        assertEquals("请输入正确的手机号码", toast());
        login.phoneEdit.setText(PHONE);
        tapAgain(login.codeCountdown);
        // Once the Backend holds a code, the request has been served and the button is disabled
        // for its countdown.
        TestApp.waitFor(() -> backend.smsCode(PHONE) != null);
        assertFalse(login.codeCountdown.isEnabled());
        // Sixty seconds of looper time run the whole countdown, after which the button shows its
        // initial label and is enabled again.
        TestApp.advance(60_000);
        assertEquals("获取验证码", login.codeCountdown.getText().toString());
        assertTrue(login.codeCountdown.isEnabled());
        // A blank code is refused locally with an immediate toast. "abc" reaches the Backend, and
        // its error comes back later as a toast, so that step polls.
        login.codeEdit.setText(" ");
        login.loginButton.performClick();
        assertEquals("请输入正确的验证码", toast());
        login.codeEdit.setText("abc");
        tapAgain(login.loginButton);
        TestApp.waitFor(() -> "验证码错误".equals(toast()));
        login.codeEdit.setText(backend.smsCode(PHONE));
        tapAgain(login.loginButton);
        // A correct code finishes LoginAct. The me tab was built earlier and refreshes afterwards,
        // so the nickname check polls too.
        TestApp.waitFor(login::isFinishing);
        assertEquals("绑定成功", toast());
        assertTrue(AccountStore.getInstance().getAccountInfo().isLogined());
        TextView nickname = me.findViewById(R.id.tv_nickname);
        TestApp.waitFor(() -> "用户8000".equals(nickname.getText().toString()));
    }

    @Test
    public void codeCountdownShowsTheTimeLeftInAnyZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A zone eight hours ahead of UTC. If the remaining milliseconds were formatted as a local
        // time of day, 59000 ms would show as 08:00:59 instead of 00:00:59.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            LoginAct login = open(main, R.id.logout);
            login.codeCountdown.setFormat("HH:mm:ss");
            login.codeCountdown.startCountdown(59000L);
            assertEquals("00:00:59", login.codeCountdown.getText().toString());
        } finally {
            // Restores the JVM-wide default zone so later tests in the same JVM are unaffected.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void qqLoginBindsTheQqAccount() throws Exception {
        LoginAct login = open(main, R.id.logout);
        login.agreeCheckBox.setChecked(true);
        login.findViewById(R.id.imageView_qq).performClick();
        // The click starts AuthActivity for a result. Building it with that intent and handing its
        // result code and intent back to LoginAct completes the round trip.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        ShadowActivity qq = shadowOf(Robolectric.buildActivity(AuthActivity.class, request.intent).setup().get());
        shadowOf(login).receiveResult(request.intent, qq.getResultCode(), qq.getResultIntent());
        TestApp.waitFor(login::isFinishing);
        // Exactly one bind request proves the result was handled once.
        assertEquals(1, backend.count("/api/oauth2/account/bind"));
        assertTrue(AccountStore.getInstance().getAccountInfo().getNickname().startsWith("QQ用户"));
    }

    @Test
    public void wechatLoginSendsTheCodeFromTheEntryActivity() throws Exception {
        LoginAct login = open(main, R.id.logout);
        login.agreeCheckBox.setChecked(true);
        login.findViewById(R.id.imageView_wechat).performClick();
        // Building WXEntryActivity with the intent LoginAct started is enough to deliver the code;
        // LoginAct finishing shows that the sign-in completed.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        TestApp.waitFor(login::isFinishing);
        // The request body is checked as raw JSON text for oath2Type 10.
        assertTrue(backend.lastBody("/api/oauth2").contains("\"oath2Type\":10"));
        assertTrue(AccountStore.getInstance().getAccountInfo().getNickname().startsWith("微信用户"));
    }

    /** Sign-out (profile and settings): confirm, cancel the account, "restarting" and SpaAct five seconds later. */
    private void cancelsTheAccount(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Confirms in the latest dialog, which is the one the click just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        // Waits for both conditions: the Backend served the cancel exactly once, and the stored
        // account reads as signed out.
        TestApp.waitFor(() -> backend.count("/api/cancel/account") == 1 && !AccountStore.getInstance().getAccountInfo().isLogined());
        // At 1 s the progress dialog shows its tip while the screen is still open; only after 5 s
        // in all does the restart follow.
        TestApp.advance(1000);
        assertEquals("您已成功注销，app重启中...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress_tips)).getText().toString());
        assertFalse(screen.isFinishing());
        TestApp.advance(4000);
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpaAct.class.getName(), restart.getComponent().getClassName());
        // The flags must match exactly: SpaAct starts a new task and the old task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void profileShowsTheAccountOpensItsRowsAndSignsOut() throws Exception {
        // Signing in before opening is what makes the logout row lead to the profile instead of
        // LoginAct.
        login();
        PersonalInfoActivity info = open(main, R.id.logout);
        assertEquals("用户8000", info.nicknameText.getText().toString());
        // The profile shows the bare account id, without the "ID:" prefix the me tab adds.
        assertEquals(String.valueOf(AccountStore.getInstance().getConfig().getConfigs().getAccountId()), info.accountIdText.getText().toString());
        assertEquals(".act.WithdrawRecordActivity", started(info, R.id.ll_account));
        assertEquals(".act.VideoHistoryAct", started(info, R.id.layout));
        assertEquals(".act.FeedRecordActivity", started(info, R.id.tvOpinion));
        assertEquals(".act.SetActivity", started(info, R.id.settings));
        cancelsTheAccount(info, R.id.tv_sign_out);
    }

    @Test
    public void personalListShowsTheFieldsAndTakesAnEmail() throws Exception {
        login();
        PersonalListActivity list = open(main, R.id.tv_item5);
        assertEquals("昵称：用户8000", ((TextView) list.findViewById(R.id.tv_user_name)).getText().toString());
        // Checks only that some text follows the prefix, since the OS string depends on the
        // Robolectric device.
        assertTrue(((TextView) list.findViewById(R.id.tv_os)).getText().length() > "OS：".length());
        list.findViewById(R.id.logo_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with no email gives a toast and leaves the dialog open, so the same dialog is
        // filled in next.
        dialog.findViewById(R.id.submitButton).performClick();
        assertEquals("请输入您的邮箱地址", toast());
        ((EditText) dialog.findViewById(R.id.emailText)).setText("me@mail.example");
        tapAgain(dialog.findViewById(R.id.submitButton));
        assertFalse(dialog.isShowing());
        // The success toast appears 2 s of looper time after the dialog closes.
        TestApp.advance(2000);
        assertEquals("提交成功，将在1～7个工作日内发送", toast());
    }

    @Test
    public void settingsSwitchTheSoundShowTheMailAndCancelTheAccount() throws Exception {
        login();
        // Giving the helper's session a token and an openid lets the last assertion show that
        // cancelling the account ends that session.
        QqLoginHelper.getInstance().tencent.setAccessToken("qq1", "600");
        QqLoginHelper.getInstance().tencent.setOpenId("openid");
        SetActivity set = open(main, R.id.tv_item10);
        assertEquals(View.VISIBLE, set.findViewById(R.id.icode).getVisibility());
        // The sound switch starts on; once it is switched off, playOneShot no longer records the
        // resource as the one played.
        assertTrue(set.soundSwitch.isChecked());
        set.soundSwitch.performClick();
        SoundPlayer.getInstance().playOneShot(R.raw.done);
        assertNotEquals(R.raw.done, SoundPlayer.getInstance().resId);
        set.findViewById(R.id.feedback).performClick();
        assertEquals("邮箱feedback@mail.example",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // Closes the mail dialog, so the confirm dialog of the sign-out becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel).performClick();
        cancelsTheAccount(set, R.id.logout);
        assertFalse(QqLoginHelper.getInstance().tencent.isSessionValid());
    }

    @Test
    public void aboutShowsTheVersionName() throws Exception {
        AboutUsActivity about = open(main, R.id.tv_item8);
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.version_textview)).getText().toString());
        about.findViewById(R.id.back_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackTakesTextAndPicturesAndOpensTheRecords() throws Exception {
        FeedBackActivity feedback = open(main, R.id.tv_item7);
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        assertEquals("请输入反馈内容或上传图片", toast());
        feedback.contentEdit.setText("画面卡顿");
        // The counter counts characters: the four-character text gives 4 out of 500.
        assertEquals("4/500", feedback.wordCountView.getText().toString());
        feedback.contactEdit.setText("qq 10001");
        // Any readable file serves as the picked picture; the three bytes are only content.
        File png = File.createTempFile("shot", ".png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        for (int i = 0; i < 2; i++) {
            // The advance lets the RecyclerView lay out the updated list before its first child is
            // tapped, and that tap opens ACTION_PICK.
            TestApp.advance(100);
            feedback.recyclerView.getChildAt(0).findViewById(R.id.thumbnail).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        }
        // Two picks bring the list to three items; closing the item at position 2 leaves two, and
        // one png is sent.
        assertEquals(3, feedback.adapter.getItemCount());
        TestApp.advance(100);
        feedback.recyclerView.getChildAt(2).findViewById(R.id.file_close).performClick();
        assertEquals(2, feedback.adapter.getItemCount());
        tapAgain(feedback.findViewById(R.id.btn_feedback_submit));
        TestApp.waitFor(feedback::isFinishing);
        assertEquals("提交成功", toast());
        // After a successful submit the screen finishes and opens FeedRecordActivity.
        assertEquals(FeedRecordActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        String sent = backend.lastBody("/api/feedback");
        // The body is passed as the assertion message, so a failure shows what was sent.
        assertTrue(sent, sent.contains("\"suffixList\":[\"png\"]") && sent.contains("\"contact\":\"qq 10001\""));
    }

    @Test
    public void feedRecordsPageRefreshAndRetry() throws Exception {
        // Eleven records, one more than the ten of a full first page, so scrolling to the end must
        // load a second page.
        for (int i = 0; i < 11; i++) {
            ReqFeedBack req = new ReqFeedBack();
            req.setDescription("反馈" + i);
            req.setFileList(List.of("AQID"));
            req.setSuffixList(List.of("png"));
            // Submitted synchronously before any screen opens, so the records exist when the list
            // first loads.
            ApiFactory.INSTANCE.buildRetrofit("https://api.example", false).create(ApiService.class).submitFeedback(req).execute();
        }
        FeedBackActivity feedback = open(main, R.id.tv_item7);
        // With the Backend refusing, the first load fails and the empty image shows; that image
        // then works as a retry button.
        backend.setDown(true);
        FeedRecordActivity records = open(feedback, R.id.textview_feedback_record);
        TestApp.waitFor(() -> records.emptyImageView.getVisibility() == View.VISIBLE);
        backend.setDown(false);
        records.emptyImageView.performClick();
        TestApp.waitFor(() -> records.adapter.getData().size() == 10);
        assertEquals(View.GONE, records.emptyImageView.getVisibility());
        TestApp.advance(100);
        // The first record's picture list is visible because every record was sent with one file.
        assertEquals(View.VISIBLE, records.recyclerView.getChildAt(0).findViewById(R.id.recycler_view).getVisibility());
        records.recyclerView.scrollToPosition(9);
        // Each poll advances the looper so that the scroll's load-more step and layout run; the
        // wait ends when the eleventh record arrives.
        TestApp.waitFor(() -> {
            TestApp.advance(100);
            return records.adapter.getData().size() == 11;
        });
        records.recyclerView.scrollToPosition(0);
        TestApp.advance(100);
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called directly, as a pull gesture would; this ties the test to that
        // field name.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(records.refreshLayout)).onRefresh();
        // A refresh replaces the list with the first page: back to ten items and currentPage 1.
        TestApp.waitFor(() -> records.adapter.getData().size() == 10 && records.currentPage == 1);
    }

    @Test
    public void localPageShowsItsTitleAndPage() throws Exception {
        LocalUrlActivity page = open(main, R.id.tv_item1);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The first row loads a bundled asset page.
        assertEquals("file:///android_asset/user.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.back_btn).performClick();
        assertTrue(page.isFinishing());
        LocalUrlActivity privacy = open(main, R.id.tv_item2);
        // The privacy row loads a page from the Backend; it is checked by port only.
        assertEquals(backend.port(), Uri.parse(shadowOf((android.webkit.WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl()).getPort());
    }
}
