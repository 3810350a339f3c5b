/*
 * Loads one banner express ad for an advert and hands the result to a BannerLoadListener, which
 * fills the given layout and reports events. Each load builds a report from the advert, the group
 * id and the fixed value 1002. It then creates an ad loader from the SDK's ad manager and sizes
 * the slot by converting width and height from dp to pixels. The listeners it creates use this
 * manager's tag and reporter.
 */
package app.ad;

import android.content.Context;
import android.widget.LinearLayout;

import app.movie.presenter.AdReportPresenter;
import app.network.view.EmptyNetView;
import app.util.ViewUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.brimelor.video.bean.request.ReqReportAd;
import com.brimelor.video.bean.response.BeanAdvert;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;

public class BannerAdManager {
    public final String tag=BannerAdManager.class.getSimpleName();
    public AdReportPresenter reporter= new AdReportPresenter(new WorkerManager(),new EmptyNetView() {
    });
    public static BannerAdManager instance;
    public static BannerAdManager getInstance(){
        // Each call builds a fresh manager with its own reporter and overwrites instance, so two
        // callers never get the same object.
        return instance=new BannerAdManager();
    }
    public final void loadBannerAd(Context context, BeanAdvert advert, int group_id, LinearLayout adBannerView, float width,float height){
        ReqReportAd report = new ReqReportAd(advert, group_id, 1002);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(advert.getAdvertId())
                .setExpressViewAcceptedSize(ViewUtils.dp2px(context, width), ViewUtils.dp2px(context, height))
                .setImageAcceptedSize(ViewUtils.dp2px(context, width), ViewUtils.dp2px(context, height))
                .build();
        ttAdNative.loadBannerExpressAd(adSlot,new BannerLoadListener(this,report,advert,adBannerView));
    }
}
