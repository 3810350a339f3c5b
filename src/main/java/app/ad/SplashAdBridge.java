/*
 * Drives a splash ad that should be shown right away. Load and render failures are reported, then
 * enterApp is called so the caller continues without an ad. A successful load stores the ad and
 * its load time in the manager and reports success. A successful render attaches showListener and
 * shows the stored ad in the activity's splash_container view, so it relies on onSplashLoadSuccess
 * having stored manager.splashAd.
 */
package app.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.brimelor.video.R;
import com.lib.sheriff.util.LogUtil;

// 开屏广告加载监听：
// 1. CSJSplashAdListener是穿山甲SDK提供的接口，用于监听广告加载和渲染的回调事件。
// 2. 加载失败时通过SplashCallback进入应用，并上报加载失败。
// 3. 渲染成功后设置展示监听，并在开屏容器中展示广告。

public class SplashAdBridge implements TTAdNative.CSJSplashAdListener {
    public final SplashAdManager manager;
    public final SplashAdManager.SplashCallback callback;
    public final CSJSplashAd.SplashAdListener showListener;
    public final Activity activity;

    public SplashAdBridge(SplashAdManager manager, SplashAdManager.SplashCallback callback, CSJSplashAd.SplashAdListener showListener, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.showListener = showListener;
        this.activity = activity;
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        LogUtil.d(manager.tag, "onSplashLoadFail: " + csjAdError.getMsg());
        // Here enterApp runs before reporting; in onSplashRenderFail it runs after. Either way,
        // both failure paths hand control back to the caller.
        callback.enterApp();
        manager.report.adLoadFail(csjAdError.getCode(), csjAdError.getMsg());
        manager.reporter.reportAd(manager.report);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        LogUtil.d(manager.tag, "onSplashRenderFail: " + csjAdError.getMsg());
        manager.report.adShowFail(csjAdError.getCode(), csjAdError.getMsg());
        manager.reporter.reportAd(manager.report);
        callback.enterApp();
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        manager.splashAd = csjSplashAd;
        // Records when this ad was loaded; the manager keeps the time alongside the stored ad.
        manager.lastLoadTime = System.currentTimeMillis();
        LogUtil.d(manager.tag, "onSplashLoadSuccess: " + manager.splashAd.getMediaExtraInfo());
        manager.report.adLoadSuccess();
        manager.reporter.reportAd(manager.report);
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        LogUtil.d(manager.tag, "onSplashRenderSuccess: " + csjSplashAd.getMediaExtraInfo());
        // 设置事件监听
        manager.splashAd.setSplashAdListener(showListener);
        // 展示广告
        manager.splashAd.showSplashView(activity.findViewById(R.id.splash_container));
    }

}
