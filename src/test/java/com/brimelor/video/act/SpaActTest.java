/*
 * Drives the splash activity SpaAct under Robolectric through several paths: first-launch consent,
 * the startup chain of blacklist, config and home, splash ads, network failure and crash upload.
 * Each step is checked against the request counts that Backend records per path. Every test starts
 * from TestApp.reset with the main looper drained, so work left by an earlier test runs out before
 * the test body. Tests that model a second launch go through start, which stores consent and
 * reruns the Application's onCreate before building SpaAct. next then pumps the clock until SpaAct
 * starts its next screen.
 */
package com.brimelor.video.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brimelor.video.MyApp;
import com.brimelor.video.R;
import com.brimelor.video.TestApp;
import com.alralin.business.media.init.MediaInitHelper;
import com.bytedance.sdk.dp.DPSdk;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.account.AccountStore;
import app.ad.SplashAdManager;
import app.device.AppPrefs;
import app.dialog.AppInfo;
import app.dialog.CrashFileManager;
import app.eventbus.EventBus;
import app.eventbus.event.BasicEvent;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SpaActTest {
    /**
     * Read after the chain runs: count gives how often a path was asked and lastBody its latest
     * body, so each endpoint's use can be checked.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // MyApp was made before this reset and may have read an earlier test's consent: its SDK start runs out first.
        TestApp.reset();
        shadowOf(Looper.getMainLooper()).idle();
        backend = TestApp.backend();
    }

    @Test
    public void firstLaunchShowsTheConsentDialogWithThePrivacyText() throws Exception {
        // Guards the premise that the consent flow is hosted by MyApp; with another Application
        // class the dialog checks below would test nothing.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        // setup takes SpaAct through create, start and resume, and the idle that follows lets the
        // dialog posted during them show.
        Robolectric.buildActivity(SpaAct.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String expected;
        // The dialog text must equal the bundled asset; both sides are trimmed so a trailing
        // newline in the file does not fail the match.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("pricey.txt")) {
            expected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        TextView content = dialog.findViewById(R.id.content);
        assertEquals(expected.trim(), content.getText().toString().trim());
        // Not cancelable, so back or an outside touch cannot get past the consent choice.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    /** The consent links open the titled local page (its back button closes it); "close" finishes the app. */
    @Test
    public void consentLinksOpenLocalPagesAndCloseFinishes() {
        SpaAct act = Robolectric.buildActivity(SpaAct.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fwtk).performClick();
        // getNextStartedActivity pops the intent, so each link click is checked against its own
        // intent and never a stale one.
        Intent page = shadowOf(act).getNextStartedActivity();
        // The terms link passes an asset page URL in the msg extra.
        assertEquals("file:///android_asset/user.html", page.getStringExtra("msg"));
        dialog.findViewById(R.id.ysql).performClick();
        page = shadowOf(act).getNextStartedActivity();
        // The privacy intent is fed into a real LocalUrlActivity, so the title, the loaded URL and
        // the back button are checked end to end; the URL loaded is the privacy URL from the
        // stored config.
        LocalUrlActivity local = Robolectric.buildActivity(LocalUrlActivity.class, page).setup().get();
        assertEquals("隐私策略", ((TextView) local.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(AccountStore.getInstance().getConfig().getPrivacyUrl(), shadowOf((WebView) local.findViewById(R.id.web_view)).getLastLoadedUrl());
        local.findViewById(R.id.back_btn).performClick();
        assertTrue(local.isFinishing());
        // close is clicked last because it finishes SpaAct and dismisses the dialog.
        dialog.findViewById(R.id.close).performClick();
        assertTrue(act.isFinishing());
        assertFalse(dialog.isShowing());
    }

    /** "agree" starts the SDKs; the start event comes once, so blacklist, config and home run once. */
    @Test
    public void agreeStartsTheSdksAndTheChainRunsOnce() {
        // A one-slot array lets the lambda count BasicEvents; a count above 1 would mean the start
        // event fired twice.
        int[] events = {0};
        EventBus.getInstance().register(event -> events[0] += event instanceof BasicEvent ? 1 : 0);
        // commit rather than apply, so the flag is written synchronously before SpaAct reads it.
        AppPrefs.getInstance().prefs.edit().putBoolean("sp_key_newUser", true).commit();
        SpaAct act = Robolectric.buildActivity(SpaAct.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        // next pumps the clock until home opens, so the whole chain has run by this point.
        assertEquals("com.brimelor.video.act.MainAct", next(act).getComponent().getClassName());
        // a new user's first start tells the SDKs so, and the stored flag is spent
        assertTrue(MediaInitHelper.INSTANCE.getNewUser());
        assertFalse(AppPrefs.getInstance().prefs.getBoolean("sp_key_newUser", true));
        // Ten more seconds give a repeated chain time to open a second home; the null check that
        // follows proves none did.
        TestApp.advance(10_000);
        assertNull(shadowOf(act).getNextStartedActivity());
        assertTrue(DPSdk.isStartSuccess());
        assertEquals(1, events[0]);
        // Each config endpoint counted once shows the chain ran exactly once after the single
        // start event.
        assertEquals(1, backend.count("/api/prefetch/config"));
        assertEquals(1, backend.count("/api/init/config"));
        assertTrue(act.isFinishing());
    }

    /** A blacklisted package installed sets the flag; the config is saved, money and info are asked; the movie home opens. */
    @Test
    public void blacklistAndConfigLeadToTheMovieHomeWhenABlockedAppIsInstalled() {
        // A blacklisted package installed on the device is what sends the chain to the movie home
        // instead of MainAct.
        PackageInfo cheat = new PackageInfo();
        cheat.packageName = "com.example.autoclicker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cheat);
        // launch stores consent first, so no dialog stops the chain.
        SpaAct act = launch();
        assertEquals("com.base.lib_movie.act.MvMainAct", next(act).getComponent().getClassName());
        assertTrue(AppInfo.blockedAppInstalled);
        // A positive account id shows the config answer was parsed and saved before home opened.
        assertTrue(AccountStore.getInstance().getConfig().getConfigs().getAccountId() > 0);
        assertEquals(1, backend.count("/api/account/money"));
        assertEquals(1, backend.count("/api/account/info"));
    }

    /** The splash ad shows in the splash container, is reported, closes into home; leaving preloads the next one. */
    @Test
    public void splashAdShowsClosesIntoHomeAndTheNextIsPreloaded() {
        // The controller is kept so the activity can be destroyed later, which is what triggers
        // the preload.
        ActivityController<SpaAct> controller = start();
        SpaAct act = controller.get();
        ViewGroup container = act.findViewById(R.id.splash_container);
        // Waits until the manager holds a loaded ad whose view is attached to the splash
        // container, which is how the ad is shown.
        TestApp.waitFor(() -> SplashAdManager.instance != null && SplashAdManager.instance.splashAd != null
                && SplashAdManager.instance.splashAd.getSplashView().getParent() == container);
        TestApp.waitFor(() -> backend.count("/api/report/advert") == 1);
        // While the ad is up, home has not opened; next then pumps until the ad closes into home.
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("com.brimelor.video.act.MainAct", next(act).getComponent().getClassName());
        // Destroying SpaAct drops the current ad, and the manager loads another: the request
        // report reaching 2 counts the first load plus the preload.
        controller.destroy();
        assertNull(SplashAdManager.getInstance().splashAd);
        TestApp.waitFor(() -> SplashAdManager.getInstance().splashAd != null && backend.count("/api/report/request") == 2);
    }

    /** Without a splash advert the app enters at once; A/B value 1 (FeedBackActivity's code word) opens the movie home. */
    @Test
    public void withoutASplashAdvertTheAppEntersAtOnce() {
        // An empty spaces array in the config answer leaves no splash placement, so no ad request
        // is made, which the zero request count confirms.
        backend.configEntries.put("spaces", new JsonArray());
        // Set before launch, so the chain reads it when it picks the home screen.
        AccountStore.getInstance().setAbShow(1);
        SpaAct act = launch();
        Intent[] home = {null};
        // The intent is assigned inside the condition so the popped value is kept; a second pop
        // would return null.
        TestApp.waitFor(() -> (home[0] = shadowOf(act).getNextStartedActivity()) != null);
        assertEquals("com.base.lib_movie.act.MvMainAct", home[0].getComponent().getClassName());
        assertEquals(0, backend.count("/api/report/request"));
    }

    /** With the backend down SpaAct shows retry and the toast; retry with the backend back enters the app. */
    @Test
    public void networkFailureShowsRetryAndRetryEntersTheApp() {
        // Down before launch, so the chain's first request fails.
        backend.setDown(true);
        SpaAct act = launch();
        TestApp.waitFor(() -> act.retryView.getVisibility() == View.VISIBLE);
        assertEquals("网络请求异常", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, act.adContainer.getVisibility());
        backend.setDown(false);
        // The backend is back before the click, so the retried chain succeeds; the retry view
        // hides at once, before home opens.
        act.retryView.performClick();
        assertEquals(View.GONE, act.retryView.getVisibility());
        assertEquals("com.brimelor.video.act.MainAct", next(act).getComponent().getClassName());
    }

    /** A crash file left by an earlier run is uploaded as multipart and then deleted. */
    @Test
    public void crashFileIsUploadedAndDeleted() throws Exception {
        // The path comes from CrashFileManager, so the file is written where the upload looks for
        // it.
        File crash = CrashFileManager.getInstance(RuntimeEnvironment.getApplication()).getCrashFile();
        Files.writeString(crash.toPath(), "java.lang.IllegalStateException: boom");
        SpaAct act = launch();
        // The file disappearing marks the upload as done; the body check then proves it went out
        // under the name crash.log.
        TestApp.waitFor(() -> !crash.exists());
        assertTrue(backend.lastBody("/api/error/client").contains("\"filename\":\"crash.log\""));
        // the chain runs out here, so that none of its answers reaches the next test
        next(act);
    }

    /** On a second launch there is no dialog and the chain starts at once. */
    @Test
    public void secondLaunchStartsTheChainWithoutDialog() {
        SpaAct act = launch();
        // With consent stored, SpaAct shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("com.brimelor.video.act.MainAct", next(act).getComponent().getClassName());
        // One init config call shows the chain started without waiting for a click.
        assertEquals(1, backend.count("/api/init/config"));
    }

    /** A second launch as MyApp sees it: consent stored, so the Application starts the SDKs; then SpaAct opens. */
    private static ActivityController<SpaAct> start() {
        // consent stores the agreement; onCreate is called again because MyApp already ran before
        // it, and this second run starts the SDKs as on a real second launch.
        TestApp.consent();
        RuntimeEnvironment.getApplication().onCreate();
        return Robolectric.buildActivity(SpaAct.class).setup();
    }

    private static SpaAct launch() {
        return start().get();
    }

    /** Runs the chain, delayed posts included, until SpaAct opens the next screen. */
    private static Intent next(SpaAct act) {
        // A one-slot array carries the popped intent out of the lambda.
        Intent[] next = {null};
        TestApp.waitFor(() -> {
            // Each poll advances 100 ms, so delayed posts in the chain come due; without it a
            // posted step would never run.
            TestApp.advance(100);
            return (next[0] = shadowOf(act).getNextStartedActivity()) != null;
        });
        return next[0];
    }
}
