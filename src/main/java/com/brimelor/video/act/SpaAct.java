/*
 * Startup screen that spins a loading image, gates first use behind a non-cancelable agreement
 * dialog, and otherwise loads the black list, either at once when DPSdk has started or later when
 * a BasicEvent reaches skitListener. The package-name list delivered to showImages sets
 * AppInfo.blockedAppInstalled and then queues the config request on configPresenter's model.
 * onConfigFailed swaps in the retry view, while onTaskDone requests withdraw and account info and
 * then either enters the app or shows a splash ad, cached or freshly loaded. A stored crash file
 * is uploaded on each start, and onDestroy drops the shown ad and preloads the next one into
 * SplashAdManager.
 */
package com.brimelor.video.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.brimelor.video.R;
import com.brimelor.video.bean.request.ReqConfig;
import com.brimelor.video.bean.response.BeanAccountInfo;
import com.brimelor.video.bean.response.BeanConfig;
import com.brimelor.video.bean.response.BeanWithdraw;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.util.LogUtil;
import com.lib.sheriff.util.ToastUtils;

import app.ad.SplashAdBridge;
import app.ad.SplashAdManager;
import app.ad.SplashEventListener;
import app.ad.SplashPreloadListener;
import app.device.AppPrefs;
import app.dialog.AnimatedDismissListener;
import app.dialog.AppInfo;
import app.dialog.CrashFileManager;
import app.dialog.DialogUtils;
import app.dialog.FinishClickListener;
import app.dialog.PrivacyLinkClickListener;
import app.dialog.UserAgreementLinkClickListener;
import app.eventbus.Event;
import app.eventbus.EventBus;
import app.eventbus.EventListener;
import app.eventbus.event.BasicEvent;
import app.handler.HomeRouteCallback;
import app.handler.StartDramaClickListener;
import app.handler.UploadCallback;
import app.movie.presenter.AccountPresenter;
import app.movie.presenter.BlackListPresenter;
import app.movie.presenter.ConfigPresenter;
import app.movie.presenter.UploadPresenter;
import app.movie.presenter.WithdrawInfoPresenter;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.network.view.AccountView;
import app.network.view.ImagesView;
import app.network.view.TaskView;
import app.network.view.WithdrawInfoView;
import app.util.RequestHelper;
import app.util.ViewUtils;
import retrofit2.Call;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class SpaAct extends BaseActivity implements TaskView, WithdrawInfoView, ImagesView, AccountView {
    public static final int DEFAULT_VALUE = 0;
    public ImageView loadingImage;
    public Animation rotateAnimation;
    public ConfigPresenter configPresenter;
    public WithdrawInfoPresenter withdrawInfoPresenter;
    public BlackListPresenter blackListPresenter;
    public AccountPresenter accountPresenter;
    public ImageView retryView;
    public CardView adContainer;
    /**
     * Registered in initViews only when consent is already stored but DPSdk has not started; any
     * BasicEvent then starts the black-list load, and onDestroy takes it off the bus.
     */
    public EventListener skitListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof BasicEvent) {
                blackListPresenter.loadBlackList();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ac_splash;
    }

    @Override
    public void onConfigFailed(int unknownHost) {
        // The ad container and retry view are swapped here and swapped back in onTaskDone, so only
        // one of them is visible at a time.
        adContainer.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
        ToastUtils.makeShortToast("网络请求异常");
    }

    @Override
    public void onTaskDone() {
        withdrawInfoPresenter.requestWithdrawInfo();
        adContainer.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        accountPresenter.loadAccountInfo();
        SplashAdManager splashManager = SplashAdManager.getInstance();
        HomeRouteCallback callback = new HomeRouteCallback(this);
        // Without a configured splash advert the app is entered at once; otherwise the
        // HomeRouteCallback is handed to the ad listener and bridge instead of being called here.
        if (splashManager.advert == null) {
            callback.enterApp();
        } else {
            // The age limit is 4 × 60 × 60 × 1000 = 14,400,000 ms: an ad cached 3 hours ago is
            // shown in splash_container, while one 5 hours old, or no cached ad, leads to a fresh
            // load.
            SplashEventListener listener = new SplashEventListener(splashManager, callback);
            // A cached splash ad is reused for up to four hours
            if (splashManager.splashAd != null && System.currentTimeMillis() - splashManager.lastLoadTime <= 4 * 60 * 60 * 1000L) {
                splashManager.splashAd.setSplashAdListener(listener);
                splashManager.splashAd.showSplashView(findViewById(R.id.splash_container));
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                Display display = this.getWindowManager().getDefaultDisplay();
                display.getRealMetrics(dm);
                // The express view size is given in dp and the image size in pixels, both covering
                // the full screen width and height.
                float widthDp = ViewUtils.getScreenWidthDp(this);
                int screenWidth = this.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                int screenHeight = ViewUtils.getScreenHeight(this);
                float heightDp = ViewUtils.pxToDp(this, screenHeight);
                LogUtil.d(splashManager.tag, "loadShowOpenAd: ");
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(splashManager.advert.getAdvertId())
                        .setExpressViewAcceptedSize(widthDp, heightDp)
                        .setImageAcceptedSize(screenWidth, screenHeight)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build();
                // TTAdLoadType.LOAD requests an ad for showing now; SplashAdBridge gets the
                // manager, callback, listener and this activity, and the final 5000 is the load
                // timeout in milliseconds.
                adNative.loadSplashAd(adSlot, new SplashAdBridge(splashManager, callback, listener, this), 5000);
            }
        }
    }

    @Override
    public void initViews() {
        blackListPresenter = new BlackListPresenter(getWorkerManager(), this);
        accountPresenter = new AccountPresenter(getWorkerManager(), this);
        loadingImage = this.findViewById(R.id.startup_loading);
        retryView = findViewById(R.id.retry);
        adContainer = findViewById(R.id.ad_container);
        // Starts in the normal state; onConfigFailed and onTaskDone flip the ad container and
        // retry view.
        adContainer.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        // Spins about its own centre, one full turn per second, repeating without end.
        this.rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.rotateAnimation.setDuration(1000L);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
        this.rotateAnimation.setRepeatCount(Animation.INFINITE);
        this.loadingImage.setAnimation(this.rotateAnimation);
        this.configPresenter = new ConfigPresenter(this.getWorkerManager(), this);
        this.withdrawInfoPresenter = new WithdrawInfoPresenter(this.getWorkerManager(), this);
        ViewUtils.setOnClick(retryView, new StartDramaClickListener(this));
        // An absent or false "isallow" flag shows the agreement dialog, and this branch starts no
        // black-list load itself; true goes straight to the load.
        if (!AppPrefs.getInstance().prefs.getBoolean("isallow", false)) {
            DialogUtils.ActionCallback actionCallback = new SpaActivityCallback(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_private, null, false);
            // Because the dialog cannot be cancelled, back presses and outside taps do nothing,
            // and only the agree and close buttons bound below can end it.
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialogStyle)
                    .setView(dialogView)
                    .setCancelable(false) // 设置弹窗不可取消
                    .show();
            // Starts empty so that an asset read failure still shows the dialog, with a blank
            // body; the IOException is only printed.
            String text = "";
            TextView textView = dialogView.findViewById(R.id.content);
            try {
                AssetManager assetManager = getAssets();
                InputStream inputStream = assetManager.open("pricey.txt");
                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(isr);
                StringBuilder builder = new StringBuilder();
                String line;
                // Each line is rejoined with "\n", so the text keeps its line breaks and ends with
                // one extra newline.
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append("\n");
                }
                reader.close();
                isr.close();
                inputStream.close();
                text = builder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
            textView.setText(text);
            TextView privacyLink = dialogView.findViewById(R.id.ysql);
            TextView termsLink = dialogView.findViewById(R.id.fwtk);
            ViewUtils.setOnClick(privacyLink, new PrivacyLinkClickListener(this));
            ViewUtils.setOnClick(termsLink, new UserAgreementLinkClickListener(this));
            // Both buttons receive the same SpaActivityCallback plus the dialog, giving their
            // listeners a way to close the dialog and reach this screen.
            ViewUtils.setOnClick(dialogView.findViewById(R.id.agree), new AnimatedDismissListener(actionCallback, dialog));
            ViewUtils.setOnClick(dialogView.findViewById(R.id.close), new FinishClickListener(actionCallback, dialog));
        } else {
            if (DPSdk.isStartSuccess()) {
                blackListPresenter.loadBlackList();
            } else {
                EventBus.getInstance().register(skitListener);
            }
        }
        // The crash upload runs on every start, whichever consent branch was taken; any exception
        // while finding or uploading the file is swallowed so startup continues.
        try {
            File crashFile = CrashFileManager.getInstance(this).getCrashFile();
            if (crashFile != null && crashFile.exists()) {
                LogUtil.d("crach:====  开始上报异常文件：" + crashFile.getPath());
                // UploadCallback is built with the same file that is uploaded, so it receives the
                // result for that file.
                UploadPresenter uploadPresenter = new UploadPresenter(getWorkerManager(), new UploadCallback(crashFile));
                uploadPresenter.uploadFile(crashFile);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 9999 closes this screen, whatever the result code or data.
        if (requestCode == 9999) this.finish();
    }

    @Override
    public void showWithdraw(BeanWithdraw withdraw) {

    }

    @Override
    public void showAccountInfo(BeanAccountInfo info) {

    }

    @Override
    public void onAccountRefresh() {

    }

    @Override
    public void onWithdrawInfoFailed(int unknownHost) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The spinner is cleared here and in onPause; only initViews sets it, so a screen that
        // resumes after a pause keeps it stopped.
        this.loadingImage.clearAnimation();
        SplashAdManager splashManager = SplashAdManager.getInstance();
        // The shown splash view is removed from its container and the cached ad is dropped, so a
        // later onTaskDone cannot reuse this instance.
        if (splashManager.splashAd != null) {
            RelativeLayout layout = findViewById(R.id.splash_container);
            layout.removeView(splashManager.splashAd.getSplashView());
            splashManager.splashAd = null;
        }
        // With an advert configured, a PRELOAD request is issued as this screen closes, and
        // SplashPreloadListener receives the manager whose splashAd and lastLoadTime onTaskDone
        // checks.
        if (splashManager.advert != null) {
            DisplayMetrics dm = new DisplayMetrics();
            Display display = this.getWindowManager().getDefaultDisplay();
            display.getRealMetrics(dm);
            float widthDp = ViewUtils.getScreenWidthDp(this);
            int screenWidth = this.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            int screenHeight = ViewUtils.getScreenHeight(this);
            float heightDp = ViewUtils.pxToDp(this, screenHeight);
            LogUtil.d(splashManager.tag, "loadShowOpenAdpre: ");
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(splashManager.advert.getAdvertId())
                    .setExpressViewAcceptedSize(widthDp, heightDp)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build();
            adNative.loadSplashAd(adSlot, new SplashPreloadListener(splashManager), 5000);
        }
        EventBus eventBus = EventBus.getInstance();
        try {
            // The removal runs whether or not skitListener was ever registered, and any Throwable
            // it raises is ignored.
            eventBus.listeners.remove(this.skitListener);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.loadingImage.clearAnimation();
    }

    @Override
    public void showImages(List<String> packageNames) {
        // A null or empty list clears the flag without querying the installed packages.
        if (packageNames == null || packageNames.size() == 0) {
            AppInfo.blockedAppInstalled = false;
        } else {
            // Flag whether any of the listed packages is installed
            List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
            // Reset before the scan so a value left by an earlier call cannot survive; the loop
            // stops at the first match, e.g. a list of two names with the second installed gives
            // true.
            AppInfo.blockedAppInstalled = false;
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                String pkg = packageInfo.packageName;
                if (packageNames.contains(pkg)) {
                    AppInfo.blockedAppInstalled = true;
                    break;
                }
            }
        }
        // The config request is sent whatever the package check found, through
        // configPresenter's model.
        ReqConfig reqConfig = new ReqConfig();
        // The request carries a default ReqConfig, and its result goes to the config presenter's
        // model, not back to this method.
        Call<ResData<BeanConfig>> call = ApiFactory.create(ApiService.class, "https://api.example").initConfig(reqConfig);
        RequestHelper.enqueue(configPresenter.configModel, call);
    }

    /**
     * The consent dialog's callback; its buttons reach this screen through it.
     */
    public static class SpaActivityCallback implements DialogUtils.ActionCallback {
        /**
         * Kept so that listeners handed this callback can reach the activity.
         */
        public final SpaAct spaAct;

        public SpaActivityCallback(SpaAct spaAct) {
            this.spaAct = spaAct;
        }
    }
}
