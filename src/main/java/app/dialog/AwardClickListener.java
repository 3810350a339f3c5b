/*
 * On click, plays a reward video and leaves the award and the dialog to RewardSendCallback when
 * the ad closes. A new callback is built on every click from the presenter, award array and dialog
 * passed in. The ad request is tagged with the product and advert ids of the manager's current
 * advert.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.ad.RewardVideoManager;
import app.movie.presenter.AwardPresenter;

import com.brimelor.video.bean.request.ReqAdExtraVo;
import com.brimelor.video.bean.response.BeanAward;

/**
 * 广告奖励点击事件监听器
 * 用于处理广告观看和奖励发放的点击事件
 */
public final class AwardClickListener implements View.OnClickListener {

    public final Activity activity;
    public final AwardPresenter presenter;
    public final BeanAward[] awards;
    public final AlertDialog dialog;

    public AwardClickListener(Activity activity, AwardPresenter presenter, 
                            BeanAward[] awards, AlertDialog dialog) {
        this.activity = activity;
        this.presenter = presenter;
        this.awards = awards;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RewardVideoManager rewardVideoManager = RewardVideoManager.getInstance();
        RewardSendCallback sendCallback = new RewardSendCallback(presenter, awards, dialog);
        // 没有广告配置时直接按关闭处理
        if (rewardVideoManager.advert == null) {
            // With no advert configured, onClose is called at once with false and the current
            // time. The same close handling then runs without showing an ad.
            sendCallback.onClose(false, System.currentTimeMillis());
            return;
        }
        ReqAdExtraVo extra = new ReqAdExtraVo();
        extra.setProductId(rewardVideoManager.advert.getProductId());
        extra.setAdvertId(rewardVideoManager.advert.getAdvertId());
        rewardVideoManager.loadAd(activity, extra, sendCallback);
    }
}
