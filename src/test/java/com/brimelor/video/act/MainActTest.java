/*
 * Robolectric tests of MainAct, the four-tab home screen, and what it starts on launch: the update
 * dialog and download service, the new-user award, reward ads, permission requests and the device
 * report. setUp resets shared state, stores consent and moves SystemClock to the real time. open()
 * runs ConfigPresenter against the Backend until it reports done, builds MainAct, and waits until
 * the automatic version check has created the update dialog, so every test starts from the same
 * point. Tests drive views, touch events and dialogs, and check both the screen and the requests
 * the Backend recorded.
 */
package com.brimelor.video.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alralin.business.main.HomePagerAdapter;
import com.brimelor.video.R;
import com.brimelor.video.TestApp;
import com.brimelor.video.bean.request.ReqAdExtraVo;
import com.brimelor.video.bean.request.ReqAward;
import com.brimelor.video.bean.request.ReqConfig;
import com.brimelor.video.bean.request.ReqSmsCode;
import com.brimelor.video.frg.MeFrg;
import com.brimelor.video.frg.MyTaskFrg;
import com.brimelor.video.frg.SongFrg;
import com.brimelor.video.frg.VideoFrg;
import com.brimelor.video.service.UpdateService;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.ResData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.AccountStore;
import app.ad.FullScreenAdManager;
import app.ad.RewardVideoManager;
import app.dialog.SoundPlayer;
import app.dialog.UpdateDialog;
import app.movie.presenter.ConfigPresenter;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.TaskView;
import app.util.RequestHelper;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() {
        backend = TestApp.backend();
        TestApp.consent();
        // the framework's clock (DateUtils.isToday) starts at 1970 under Robolectric; the app's daily gates need today
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        app = RuntimeEnvironment.getApplication();
    }

    /** The config as SpaAct's ConfigPresenter stores it after /api/init/config; then MainAct as the start path opens it. */
    private MainAct open() {
        // A one-element array, so that the anonymous TaskView can set the flag from inside its
        // callback.
        boolean[] done = {false};
        ConfigPresenter presenter = new ConfigPresenter(new WorkerManager(), new TaskView() {
            public void onConfigFailed(int unknownHost) { }
            public void onTaskDone() { done[0] = true; }
            public void onSuccess(ResData data, NetEvent event) { }
            public void onRequestError(NetEvent event, Throwable throwable) { }
            public boolean onInterceptEvent(NetEvent event) { return false; }
            public void onEndEvevt(NetEvent event) { }
        });
        // The request is queued through RequestHelper instead of executed, so the result reaches
        // the presenter asynchronously and waitFor polls until onTaskDone sets the flag.
        RequestHelper.enqueue(presenter.configModel, ApiFactory.create(ApiService.class, "https://api.example").initConfig(new ReqConfig()));
        TestApp.waitFor(() -> done[0]);
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        // Waiting for both the version request and the dialog object keeps the tests from racing
        // the launch-time check.
        TestApp.waitFor(() -> backend.count("/api/verify/app/version") > 0 && UpdateDialog.getInstance().dialog != null);
        return act;
    }

    private static int icon(MainAct act, int tab) {
        // Compares tab icons by the resource id each drawable was created from.
        return shadowOf(act.tabLayout.getTabAt(tab).getIcon()).getCreatedFromResId();
    }

    private static boolean keepsScreenOn(MainAct act) {
        return (act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** Taps the confirm button of the "surprise award" dialog, then lets the reward ad play to its close. */
    private static void watchRewardAd(MainAct act) {
        // After the confirm, 4 s of looper time let the reward ad play to its close; the reward
        // layout appears only once the award answer arrives, hence the poll.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestApp.advance(4000);
        TestApp.waitFor(() -> act.findViewById(R.id.reward_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tabsSwitchPagesOnTapOnly() {
        MainAct act = open();
        HomePagerAdapter adapter = (HomePagerAdapter) act.viewPager.getAdapter();
        String[] titles = {"刷剧", "猜歌", "福利", "我的"};
        Class<?>[] pages = {VideoFrg.class, SongFrg.class, MyTaskFrg.class, MeFrg.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], act.tabLayout.getTabAt(i).getText());
            assertTrue(pages[i].isInstance(adapter.getItem(i)));
        }
        // Tab 0 starts selected, with its selected icon.
        assertEquals(R.mipmap.som_tab1_select, icon(act, 0));
        act.tabLayout.getTabAt(1).view.performClick();
        TestApp.advance(500);
        assertEquals(1, act.viewPager.getCurrentItem());
        assertEquals(R.mipmap.som_tab4_select, icon(act, 1));
        assertEquals(R.mipmap.som_tab1_unselect, icon(act, 0));
        // On tab 1 the screen stays on and the float button shows; on tab 3 both are off.
        assertTrue(keepsScreenOn(act));
        assertEquals(View.VISIBLE, act.floatImage.getVisibility());
        long t = SystemClock.uptimeMillis();
        // An 800 px right-to-left swipe across the pager still leaves page 1: pages change only
        // through the tabs.
        act.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 500, 0));
        act.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        act.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500, 0));
        TestApp.advance(500);
        assertEquals(1, act.viewPager.getCurrentItem());
        act.tabLayout.getTabAt(3).view.performClick();
        TestApp.advance(500);
        assertEquals(3, act.viewPager.getCurrentItem());
        assertFalse(keepsScreenOn(act));
        assertEquals(View.GONE, act.floatImage.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.float_image2).getVisibility());
        // The account row on the me tab jumps to tab 2.
        act.findViewById(R.id.ll_account).performClick();
        TestApp.advance(500);
        assertEquals(2, act.viewPager.getCurrentItem());
        assertEquals(R.mipmap.som_tab2_select, icon(act, 2));
    }

    @Test
    public void balanceFollowsTheAccountAndTheAvatarOpensLoginOrProfile() throws Exception {
        MainAct act = open();
        assertEquals("0.00元", act.balanceText.getText().toString());
        // a drama-unlock award (from 10) refreshes the balance through /api/account/money
        ReqAward award = new ReqAward();
        award.setFrom(10);
        act.awardPresenter.requestAward(award);
        // An award with from 10 raises the balance from 0.00元 to 0.03元, which is read back from
        // /api/account/money.
        TestApp.waitFor(() -> "0.03元".equals(act.balanceText.getText().toString()));
        assertTrue(backend.count("/api/account/money") > 0);
        act.avatarView.performClick();
        // While signed out, the avatar opens LoginAct.
        assertEquals(LoginAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ApiService api = ApiFactory.create(ApiService.class, "https://api.example");
        ReqSmsCode sms = new ReqSmsCode();
        sms.setPhone("13800000001");
        api.bindSms(sms).execute();
        sms.setCode(backend.smsCode("13800000001"));
        api.smsAccountBind(sms).execute();
        AccountStore.getInstance().saveAccountInfo(api.accountInfo().execute().body().getData().getInfo());
        // Only the path of the avatar URL is kept, because Backend.count is keyed by path.
        String avatar = Uri.parse(AccountStore.getInstance().getAccountInfo().getAvatar()).getPath();
        // A new MainAct built after the sign-in loads the avatar. The wait needs the Backend to
        // have served the image and the view to hold a bitmap other than the default avatar.
        MainAct logged = Robolectric.buildActivity(MainAct.class).setup().get();
        TestApp.waitFor(() -> backend.count(avatar) > 0 && logged.avatarView.getDrawable() instanceof BitmapDrawable
                && shadowOf(logged.avatarView.getDrawable()).getCreatedFromResId() != R.mipmap.som_default_avatar);
        logged.avatarView.performClick();
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Under a locale that writes a decimal comma, as the balance text is formatted. */
    @Test
    @Config(qualifiers = "de")
    public void floatButtonRewardFliesCoinsIntoTheBalance() {
        MainAct act = open();
        act.floatImage.setCustomIsDrag(false); // a fixed button: a drag leaves it in place
        int[] parent = new int[2];
        ((View) act.floatImage.getParent()).getLocationInWindow(parent);
        // x is the button's start position; y is 100 px below the top of its parent, in window
        // coordinates.
        float x = act.floatImage.getX(), y = parent[1] + 100;
        long t = SystemClock.uptimeMillis();
        // A 100 px leftward drag, after which the button's x must not have moved.
        act.floatImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
        act.floatImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y, 0));
        act.floatImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y, 0));
        assertEquals(x, act.floatImage.getX(), 0f);
        act.floatImage.performClick();
        watchRewardAd(act);
        // The float button's award is sent with from 30.
        assertTrue(backend.lastBody("/api/find/award").contains("\"from\":30"));
        assertEquals("+300金币", ((TextView) act.findViewById(R.id.tv_reward_val)).getText().toString());
        // The balance stays at 0,00 until the coins are collected.
        assertEquals("0,00元", act.balanceText.getText().toString());
        // Collecting plays the bubble sound and moves the balance while the coins fly; by 3.3 s it
        // shows 0,03 and the reward layout is hidden.
        act.findViewById(R.id.tv_get_reward).performClick();
        assertEquals(R.raw.bubble_rise, SoundPlayer.getInstance().resId);
        TestApp.advance(300);
        assertFalse("0,00元".equals(act.balanceText.getText().toString()));
        TestApp.advance(3000);
        assertEquals("0,03元", act.balanceText.getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.reward_layout).getVisibility());
        // The dialog offering more videos follows, and its text is checked exactly.
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        assertEquals("恭喜您已成功获得奖励，是否要继续观看视频，获取更多奖励", ((TextView) more.findViewById(R.id.text_dnd_word)).getText().toString());
    }

    @Test
    public void updateDownloadsTheApkAndOpensTheInstaller() {
        // Mounted external storage lets the download write to the external files dir checked
        // below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainAct act = open();
        UpdateDialog update = UpdateDialog.getInstance();
        assertTrue(update.dialog.isShowing());
        update.btnUpdate.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        // The service's start intent carries the APK address in the downloadurl extra.
        assertTrue(start.getStringExtra("downloadurl").endsWith("/download/app.apk"));
        StrictMode.ThreadPolicy guard = new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(guard);
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        assertEquals(guard.toString(), StrictMode.getThreadPolicy().toString()); // the download stays off the main thread
        // Restoring LAX keeps the network detection from carrying into later steps on this thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        TestApp.waitFor(() -> !update.dialog.isShowing());
        // A finished download reports process 100, and the notification's text shows 100% as well.
        assertEquals(100, update.version.getProcess());
        assertEquals("下载100%", service.notificationBuilder.build().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives a content URI rather than a file path.
        assertEquals("content", install.getData().getScheme());
        // The saved file is named after app_name and holds exactly 64 × 1024 = 65536 bytes.
        assertEquals(64 * 1024, new File(app.getExternalFilesDir(null), app.getString(R.string.app_name) + ".apk").length());
        // Exactly one stat report, marked as downloaded.
        TestApp.waitFor(() -> backend.count("/api/app/version/stat") == 1);
        assertTrue(backend.lastBody("/api/app/version/stat").contains("\"downloaded\":true"));

        // MeFrg's "check version" shows the dialog again, though it was shown today
        act.tabLayout.getTabAt(3).view.performClick();
        TestApp.advance(500);
        act.findViewById(R.id.tv_item9).performClick();
        // A count of 2 means the launch check plus this manual one.
        TestApp.waitFor(() -> backend.count("/api/verify/app/version") == 2);
        TestApp.waitFor(() -> update.dialog.isShowing());

        // a refused download ends the wait: the dialog closes, ready to try again
        backend.setDown(true);
        update.btnUpdate.performClick();
        // Builds a new service for the second command, with startId 2.
        Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
        TestApp.waitFor(() -> !update.dialog.isShowing());
        // After the refused download the button shows its initial label again.
        assertEquals("立即更新", update.btnUpdate.getText().toString());
    }

    @Test
    public void newUserAwardNeedsTheAgreementThenPaysThroughARewardAd() throws Exception {
        MainAct act = open();
        // Closing the update dialog lets the new-user award dialog follow.
        UpdateDialog.getInstance().ivClose.performClick();
        TestApp.advance(100);
        Dialog award = ShadowDialog.getLatestDialog();
        assertTrue(award.isShowing());
        award.findViewById(R.id.tv_submit).performClick();
        assertEquals("请阅读协议后进行选中", ShadowToast.getTextOfLatestToast());
        // The 600 ms pause clears the 500 ms double-tap guard before the next click.
        Thread.sleep(600);
        award.findViewById(R.id.tv_user_agreement).performClick();
        // The user-agreement link opens LocalUrlActivity with the page in its msg extra; the
        // privacy link starts an intent whose data is the configured privacy URL.
        Intent local = shadowOf(app).getNextStartedActivity();
        assertEquals(LocalUrlActivity.class.getName(), local.getComponent().getClassName());
        assertEquals("file:///android_asset/user.html", local.getStringExtra("msg"));
        award.findViewById(R.id.tv_private_agreement).performClick();
        assertEquals(AccountStore.getInstance().getConfig().getPrivacyUrl(), shadowOf(app).getNextStartedActivity().getDataString());
        ((CheckBox) award.findViewById(R.id.check_box)).setChecked(true);
        award.findViewById(R.id.tv_submit).performClick();
        // With the box checked, the submit closes the award dialog and the reward ad flow takes
        // over.
        assertFalse(award.isShowing());
        watchRewardAd(act);
        // The new-user award is sent with from 40 and is shown in yuan, not coins.
        assertTrue(backend.lastBody("/api/find/award").contains("\"from\":40"));
        assertEquals("+0.50元", ((TextView) act.findViewById(R.id.tv_reward_val)).getText().toString());
    }

    @Test
    public void permissionsAndTheUpdatePromptComeOnceADayAndTheDeviceIsReported() {
        MainAct act = open();
        // The permission list of the last request made on launch.
        List<String> asked = Arrays.asList(shadowOf(act).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.READ_PHONE_STATE));
        // Exactly one device report, with a mac field.
        TestApp.waitFor(() -> backend.count("/api/device/info") == 1);
        assertTrue(backend.lastBody("/api/device/info").contains("\"mac\""));
        MainAct again = Robolectric.buildActivity(MainAct.class).setup().get();
        // A second MainAct on the same day requests no permissions.
        assertNull(shadowOf(again).getLastRequestedPermission());
        // the second automatic check of the day goes straight on to the new-user award
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        // The update dialog still belongs to the first activity, so the second launch did not show
        // it again.
        assertTrue(UpdateDialog.getInstance().activity == act);
    }

    @Test
    public void adsPreloadShowGrantCloseAndReportTheirErrors() {
        MainAct act = open();
        // Preloading fills the full-screen ad map under both keys, and at least two request
        // reports follow.
        TestApp.waitFor(() -> FullScreenAdManager.getInstance().ads.keySet().containsAll(Arrays.asList("a1003-1", "a1004-2")));
        TestApp.waitFor(() -> backend.count("/api/report/request") >= 2);
        String preload = backend.lastBody("/api/report/request");
        // Checked in the body of the latest request report.
        assertTrue(preload, preload.contains("\"spaceId\":100") && preload.contains("\"unionId\":1002"));

        List<String> events = new ArrayList<>();
        RewardVideoManager.RewardCallback callback = new RewardVideoManager.RewardCallback() {
            public void onShow() { events.add("show"); }
            public void onReward(boolean verify, int type, Bundle info, long time, long productId) {
                events.add("reward " + info.getString("reward_extra_key_reward_name") + " " + productId);
            }
            public void onClose(boolean rewarded, long time) { events.add("close " + rewarded); }
        };
        RewardVideoManager.getInstance().showAd(act, callback);
        // Within 4 s of looper time the reward ad shows, grants its reward and closes as rewarded;
        // the name comes from the Bundle and 10002 from productId.
        TestApp.advance(4000);
        assertEquals(Arrays.asList("show", "reward coin 10002", "close true"), events);
        // String.valueOf turns a missing body into "null", so the poll doesn't throw before the
        // first advert report exists.
        TestApp.waitFor(() -> String.valueOf(backend.lastBody("/api/report/advert")).contains("\"advertId\":\"a1002-1\""));

        events.clear();
        // loadAd with an empty ReqAdExtraVo closes unrewarded within 100 ms and reports a request
        // with status false.
        RewardVideoManager.getInstance().loadAd(act, new ReqAdExtraVo(), callback);
        TestApp.advance(100);
        assertEquals(Arrays.asList("close false"), events);
        TestApp.waitFor(() -> backend.lastBody("/api/report/request").contains("\"status\":false"));
    }

    @Test
    public void backTwiceLeaves() {
        MainAct act = open();
        act.onBackPressed();
        // The first back press only shows a toast and keeps the activity open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        act.onBackPressed();
        // The second back press finishes the activity.
        assertTrue(act.isFinishing());
    }
}
