/*
 * Handles a splash preload. A successful load stores the ad and its load time in the manager for
 * later display. Load and render outcomes are reported through the manager's report. It never
 * calls enterApp and never shows a view, so no caller waits on these callbacks.
 */
package app.ad;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.lib.sheriff.util.LogUtil;

public class SplashPreloadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashAdManager manager;

    public SplashPreloadListener(SplashAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        LogUtil.d(manager.tag, "onSplashLoadFailpre: " + csjAdError.getMsg());
        manager.report.adLoadFail(csjAdError.getCode(), csjAdError.getMsg());
        manager.reporter.reportAd(manager.report);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        // Render failures go through the same show-failure entry of the report as in
        // SplashAdBridge, without logging.
        manager.report.adShowFail(csjAdError.getCode(), csjAdError.getMsg());
        manager.reporter.reportAd(manager.report);
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        // 预加载阶段只保存广告，不在这里展示
        manager.splashAd = csjSplashAd;
        // Same timestamp as in SplashAdBridge, so an ad loaded by either path carries its load
        // time.
        manager.lastLoadTime = System.currentTimeMillis();
        LogUtil.d(manager.tag, "onSplashLoadSuccesspre: " + manager.splashAd.getMediaExtraInfo());
        manager.report.adLoadSuccess();
        manager.reporter.reportAd(manager.report);
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        // 对应预加载，这里不写代码
    }
}
