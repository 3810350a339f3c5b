/*
 * Loads and shows full-screen video ads, holding loaded ads in the ads map, which showAd and
 * preloadAd share by advert id. If the map has an ad for the report's advert id, showAd shows it
 * at once. Otherwise showAd loads one and shows it from the cached callback, while preloadAd only
 * fills the map. Loads, shows, clicks and failures are written to the caller's report and sent
 * through reporter. Closing an ad calls the caller's onFinish and then starts a preload, so a
 * later showAd can take the direct path.
 */
package app.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.movie.presenter.AdReportPresenter;
import app.network.view.EmptyNetView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.brimelor.video.bean.request.ReqReportAd;
import com.brimelor.video.bean.response.BeanAdvert;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;

import java.util.HashMap;

public class FullScreenAdManager {
    public final String  tag = FullScreenAdManager.class.getSimpleName();
    /**
     * Whether the map holds an entry for an advert id decides whether showAd loads first or shows
     * directly; a successful load adds the entry and a close removes one.
     */
    public HashMap<String, TTFullScreenVideoAd> ads= new HashMap<>();
    public AdReportPresenter reporter= new AdReportPresenter(new WorkerManager(),new EmptyNetView() {
    });
    public BeanAdvert advert;
    public static FullScreenAdManager instance;
    /**
     * Lazy singleton: the second null check inside the lock stops two first callers from each
     * building a manager.
     */
    public static FullScreenAdManager getInstance(){
        if (instance == null) {
            synchronized (FullScreenAdManager.class) {
                if (instance == null) {
                    instance = new FullScreenAdManager();
                }
            }
        }
        return instance;
    }
    /**
     * onFinish runs both after a close and after a load error in showAd, so the caller can move on
     * in either case.
     */
    public interface AdStateCallback {
        void onShow();
        void onFinish();
    }
    /**
     * The listener is built before the branch so the same show and click handling serves both a
     * freshly loaded ad and one taken from the map.
     */
    public final void showAd(final Activity activity, final ReqReportAd report, final AdStateCallback callback){
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        IMediationInterstitialFullAdListener adListener = new IMediationInterstitialFullAdListener() {
            @Override
            public void onAdShow() {
                callback.onShow();
                String ecpm="0";
                // Reads the eCPM of the ad stored under the report's advert id; "0" is sent when
                // the mediation manager or its show eCPM is absent.
                if(ads.get(report.getAdvertId()).getMediationManager()!=null&&ads.get(report.getAdvertId()).getMediationManager().getShowEcpm()!=null){
                    ecpm=ads.get(report.getAdvertId()).getMediationManager().getShowEcpm().getEcpm();
                }
                report.adShowSuccess(ecpm);
                reporter.reportAd(report);
            }
            @Override
            public void onAdLeftApplication() {}
            @Override
            public void onAdOpened() {}

            @Override
            public void onAdClose() {
                callback.onFinish();
                // The order matters: preloadAd loads only when the report's advert id has no
                // entry, so an entry still left under that id would stop the next ad from loading.
                ads.remove(advert.getAdvertId());
                preloadAd(activity,report);
            }

            @Override
            public void onVideoComplete() {}

            @Override
            public void onAdVideoBarClick() {
                report.adClick();
                reporter.reportAd(report);
            }
            @Override
            public void onVideoError() {}

            @Override
            public void onSkippedVideo() {}

            @Override
            public void onRewardVerify(Bundle bundle) {}
            @Override
            public void onInterstitialFullShowFail(int code, String message) {
                // Records the SDK's code and message on the report as a show failure and sends it.
                report.adShowFail(code,message);
                reporter.reportAd(report);
            }
        };
        // No ad is stored for this advert id, so one is loaded with the LOAD type and shown once
        // its video is cached. Otherwise the stored ad is shown straight away.
        if (ads.get(report.getAdvertId())==null){
            // The slot asks mediation for muted playback at volume 0.7 with bid notification and
            // allows deep links; preloadAd builds the same slot except for the load type.
            adNative.loadFullScreenVideoAd(new AdSlot.Builder()
                            .setCodeId(report.getAdvertId())
                            .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).setBidNotify(true).build())
                            .setSupportDeepLink(true)
                            .setAdLoadType(TTAdLoadType.LOAD)
                            .build(),
                    new TTAdNative.FullScreenVideoAdListener() {
                        //广告加载回调
                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                            // Storing the ad here lets the cached callback and the show listener
                            // find it later under the report's advert id.
                            ads.put(report.getAdvertId(),ad);
                            Log.d(tag,"onFullScreenVideoAdLoad: "+ad.getMediaExtraInfo());
                            // This block and the two below only log mediation details: the best
                            // eCPM and its slot id, each network name, and each bidding eCPM, each
                            // guarded by null and size checks.
                            if (ad.getMediationManager() != null && ad.getMediationManager().getBestEcpm() != null) {
                                Log.d(tag,"onFullScreenVideoAdLoad: bestEcpm:"+ad.getMediationManager().getBestEcpm().getEcpm()+"="+ad.getMediationManager().getBestEcpm().getSlotId());
                            }
                            if (ad.getMediationManager() != null && ad.getMediationManager().getAdLoadInfo() != null && ad.getMediationManager().getAdLoadInfo().size() > 0) {
                                for (MediationAdLoadInfo info : ad.getMediationManager().getAdLoadInfo()) {
                                    Log.d(tag,"onFullScreenVideoAdLoad: info_id:"+info.getAdnName());
                                }
                            }
                            if (ad.getMediationManager() != null && ad.getMediationManager().getMultiBiddingEcpm() != null && ad.getMediationManager().getMultiBiddingEcpm().size() > 0) {
                                for (MediationAdEcpmInfo info : ad.getMediationManager().getMultiBiddingEcpm()) {
                                    Log.d(tag,"onFullScreenVideoAdLoad: MediationAdEcpmInfoinfo_id:"+info.getEcpm());

                                }
                            }
                            report.adLoadSuccess();
                            reporter.reportAd(report);
                        }

                        @Override
                        public void onFullScreenVideoCached() {
                            Log.d(tag,"onFullScreenVideoCached: ");
                        }
                        @Override
                        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                            Log.d(tag,"onFullScreenVideoCached: "+ad.getMediaExtraInfo());
                            // Showing happens after the video is reported cached, not on load, and
                            // the ad is read back from the map rather than taken from the
                            // parameter.
                            ads.get(report.getAdvertId()).setFullScreenVideoAdInteractionListener(adListener);
                            ads.get(report.getAdvertId()).showFullScreenVideoAd(activity);
                        }

                        @Override
                        public void onError(int code, String message) {
                            Log.d(tag,"onError: "+message);
                            report.adLoadFail(code,message);
                            reporter.reportAd(report);
                            // A load error ends the flow for the caller through onFinish, after
                            // the failure has been sent.
                            callback.onFinish();
                        }
                    });
        }else{
            // The stored ad gets this call's listener, so its show and click events go to this
            // call's report and callback.
            ads.get(report.getAdvertId()).setFullScreenVideoAdInteractionListener(adListener);
            ads.get(report.getAdvertId()).showFullScreenVideoAd(activity);
        }
    }
    /**
     * Fetches an ad for the report's advert id into the map without showing it, using the PRELOAD
     * type, and does nothing when an entry already exists. Load results are sent on the same
     * report, but no callback is told.
     */
    public final void preloadAd(final Activity activity,final ReqReportAd report){
        if(ads.get(report.getAdvertId())==null){
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            adNative.loadFullScreenVideoAd(new AdSlot.Builder()
                            .setCodeId(report.getAdvertId())
                            .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).setBidNotify(true).build())
                            .setSupportDeepLink(true)
                            .setAdLoadType(TTAdLoadType.PRELOAD)
                            .build(),
                    new TTAdNative.FullScreenVideoAdListener() {
                        //广告加载回调
                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            ads.put(report.getAdvertId(),ad);
                            report.adLoadSuccess();
                            reporter.reportAd(report);
                        }

                        @Override
                        public void onFullScreenVideoCached() {
                            Log.d(tag,"onFullScreenVideoCachedpre: ");
                        }
                        @Override
                        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                            Log.d(tag,"onFullScreenVideoCachedpre: "+ad.getMediaExtraInfo());
                        }

                        @Override
                        public void onError(int code, String message) {
                            Log.d(tag,"onErrorpre: "+message);
                            report.adLoadFail(code,message);
                            reporter.reportAd(report);
                        }
                    });
        }
    }

}
