// Stand-in for the ByteDance CSJ ad SDK's loader (not served here): every load fills with a plain local ad, answered
// on the main thread; a slot without a code id fails.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

final class AdLoader implements TTAdNative {
    static final int ERROR_NO_CODE_ID = 40004;
    private final Context context;

    AdLoader(Context context) {
        this.context = context;
    }

    private static boolean noCodeId(AdSlot slot) {
        return slot.codeId == null || slot.codeId.isEmpty();
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        AdViews.MAIN.post(() -> {
            if (noCodeId(slot)) { listener.onError(ERROR_NO_CODE_ID, "code id is empty"); return; }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new TTNativeExpressAd(context, slot));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdViews.MAIN.post(() -> {
            if (noCodeId(slot)) { listener.onError(ERROR_NO_CODE_ID, "code id is empty"); return; }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            AdViews.MAIN.post(() -> {
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdViews.MAIN.post(() -> {
            if (noCodeId(slot)) { listener.onError(ERROR_NO_CODE_ID, "code id is empty"); return; }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            AdViews.MAIN.post(() -> {
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        });
    }

    /**
     * In this stub, timeoutMs is ignored and onSplashRenderFail is never called. The CSJ SDK fails
     * the load once it runs past the timeout and reports render failures.
     */
    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        AdViews.MAIN.post(() -> {
            if (noCodeId(slot)) { listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, "code id is empty")); return; }
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            listener.onSplashLoadSuccess(ad);
            AdViews.MAIN.post(() -> listener.onSplashRenderSuccess(ad));
        });
    }
}
