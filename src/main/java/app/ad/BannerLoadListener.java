/*
 * Handles the outcome of a banner express ad load. A failure is recorded on the shared report and
 * sent. A success is sent first, and then the first ad's view is placed into the layout. An empty
 * list, or a null view or layout, is sent as a show failure with code 0, so one load can send the
 * same report twice.
 */
package app.ad;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.brimelor.video.bean.request.ReqReportAd;
import com.brimelor.video.bean.response.BeanAdvert;
import com.lib.sheriff.util.LogUtil;

import java.util.List;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {

    public final BannerAdManager manager;
    public final ReqReportAd    report ;
    public final BeanAdvert          advert      ;
    public final LinearLayout        layout      ;
    public BannerLoadListener(BannerAdManager manager, ReqReportAd report, BeanAdvert advert, LinearLayout layout) {
        this.manager=manager;
        this.report   =report;
        this.advert   =advert;
        this.layout   =layout;
    }

    @Override
    public void onError(int i, String s) {
        this.report.adLoadFail(i,s);
        manager.reporter.reportAd(this.report);
        LogUtil.d(manager.tag,"onError:"+s+"::"+advert.getAdvertId());
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        this.report.adLoadSuccess();
        manager.reporter.reportAd(this.report);

        if(list.size()>0){
            LogUtil.d(this.manager.tag, "banner load success");
            TTNativeExpressAd ad = list.get(0);
            // Only the first ad is shown, but the whole list is passed so the interaction listener
            // can read that ad's eCPM later.
            ad.setExpressInteractionListener(new BannerInteractionListener(this,list));
            View adView= ad.getExpressAdView();
            if(adView!=null&&this.layout!=null){
                // Clearing first keeps a single banner in the layout when the same layout is
                // reused for another load.
                this.layout.removeAllViews();
                this.layout.addView(adView);
            }else{
                this.report.adShowFail(0,"banner load success, but view null");
                manager.reporter.reportAd(this.report);
            }
        }else{
            this.report.adShowFail(0,"banner load success, but list is null");
            manager.reporter.reportAd(this.report);
            LogUtil.d(this.manager.tag, "banner load success, but list is null");
        }
    }
}
