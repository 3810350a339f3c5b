/*
 * Turns a loaded banner's clicks, shows and render failures into updates of the load listener's
 * report, and sends the report through the manager's reporter after each one. All state comes
 * through the BannerLoadListener: its report collects every event, and its layout is hidden when
 * the ad is dismissed.
 */
package app.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lib.sheriff.util.LogUtil;

import java.util.List;

public class BannerInteractionListener implements TTNativeExpressAd.AdInteractionListener{

    public final BannerLoadListener listener;
    public final List              ads      ;
    public BannerInteractionListener(BannerLoadListener listener, List ads) {
        this.listener=listener;
        this.ads=ads;
    }

    @Override
    public void onAdClicked(View view, int i) {
        LogUtil.d(listener.manager.tag, "onAdClicked");
        this.listener.report.adClick();
        listener.manager.reporter.reportAd(this.listener.report);
    }

    @Override
    public void onAdShow(View view, int i) {
        LogUtil.d(listener.manager.tag, "onAdShow:"+i);
        String ecpm="0";
        // Reads the eCPM of the first ad in the list, the one the load listener attached this
        // listener to; "0" is sent when mediation data or its show eCPM is absent.
        if(((TTNativeExpressAd) ads.get(0)).getMediationManager()!=null&&((TTNativeExpressAd) ads.get(0)).getMediationManager().getShowEcpm()!=null){
            ecpm=((TTNativeExpressAd) ads.get(0)).getMediationManager().getShowEcpm().getEcpm();
        }
        this.listener.report.adShowSuccess(ecpm);
        listener.manager.reporter.reportAd(this.listener.report);

    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        this.listener.report.adShowFail(i,s);
        listener.manager.reporter.reportAd(this.listener.report);
        LogUtil.d(listener.manager.tag, "onRenderFail:"+s);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        LogUtil.d(listener.manager.tag, "onRenderSuccess:");
    }

    @Override
    public void onAdDismiss() {
        LogUtil.d(listener.manager.tag, "onAdDismiss");
        this.listener.layout.setVisibility(View.GONE);
    }
}
