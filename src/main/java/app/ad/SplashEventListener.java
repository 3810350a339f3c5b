/*
 * Reports the splash ad's show and click on the manager's shared report, sending the report after
 * each, and sends the user into the app when the ad closes.
 */
package app.ad;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.lib.sheriff.util.LogUtil;

import app.handler.HomeRouteCallback;

public class SplashEventListener implements CSJSplashAd.SplashAdListener{

    public final SplashAdManager        manager;
    public final SplashAdManager.SplashCallback callback;
    public SplashEventListener(SplashAdManager manager, SplashAdManager.SplashCallback callback) {
        this.manager=manager;
        this.callback=callback;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        String ecpm="0";
        // The show eCPM from mediation is sent when present; otherwise "0" is sent.
        if(csjSplashAd.getMediationManager()!=null&&csjSplashAd.getMediationManager().getShowEcpm()!=null){
            ecpm=csjSplashAd.getMediationManager().getShowEcpm().getEcpm();
        }
        this.manager.report.adShowSuccess(ecpm);
        manager.reporter.reportAd(this.manager.report);
    }

    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        LogUtil.d(this.manager .tag,"onSplashAdClick: "+csjSplashAd.getMediaExtraInfo());
        this.manager.report.adClick();
        manager.reporter.reportAd(this.manager.report);
    }

    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
        // Closing only logs and enters the app. The callback passed in must be a
        // HomeRouteCallback, or the cast below throws ClassCastException.
        LogUtil.d(this.manager .tag,"onSplashAdClose: "+csjSplashAd.getMediaExtraInfo());
        ((HomeRouteCallback)callback).enterApp();
    }

}
