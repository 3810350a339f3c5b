/*
 * Retry handler on the splash screen: it hides the retry view and shows the ad container with the
 * loading image animated. It then loads the black list, or starts the SDK first.
 */
package app.handler;

import android.view.View;

import com.bytedance.sdk.dp.DPSdk;
import com.brimelor.video.MyApp;
import com.brimelor.video.act.SpaAct;
import ads.base.app.AppContext;

public final class StartDramaClickListener implements View.OnClickListener {
    public final SpaAct activity;

    public StartDramaClickListener(SpaAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Resets the splash screen from its retry state before trying again.
        SpaAct spaAct = this.activity;
        spaAct.retryView.setVisibility(View.GONE);
        spaAct.adContainer.setVisibility(View.VISIBLE);
        spaAct.loadingImage.setAnimation(spaAct.rotateAnimation);
        // Start the SDK first if it is not running yet
        if (DPSdk.isStartSuccess()) spaAct.blackListPresenter.loadBlackList();
        else ((MyApp) AppContext.instance).initDpSdk(new SpaActRefreshFunction(spaAct));
    }
}
