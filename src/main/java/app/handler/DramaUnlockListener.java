/*
 * Handles the drama player's unlock requests for the detail activity. unlockFlowStart either
 * confirms an ad unlock at once, when the A/B value is 2, or shows a dialog whose unlock and close
 * buttons go through UnlockAdCallback. showCustomAd then plays a reward video, or jumps straight
 * to a verified reward when the A/B value is 2. On reward it keeps the player's callback on the
 * activity and asks the award presenter for the award. On a successful close it shows the award
 * result held by the activity. unlockFlowEnd closes the stored dialog when the flow ends without
 * an error status.
 */
package app.handler;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.account.AccountStore;
import app.account.award.AwardEvent;
import app.ad.RewardVideoManager;
import app.dialog.DialogUtils;
import app.dialog.UnlockAdClickListener;
import app.dialog.UnlockAdDismissClickListener;
import app.eventbus.EventBus;
import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.brimelor.video.R;
import com.brimelor.video.act.VideoDetailAct;
import com.brimelor.video.bean.request.ReqAdExtraVo;
import com.brimelor.video.bean.request.ReqAward;
import com.brimelor.video.bean.response.BeanAward;
import com.brimelor.video.bean.response.BeanVideoConfig;
import com.lib.sheriff.util.ToastUtils;
import app.movie.presenter.AwardPresenter;
import app.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DramaUnlockListener implements IDJXDramaUnlockListener {
    public final VideoDetailAct activity;
    public final BeanVideoConfig config;

    public DramaUnlockListener(VideoDetailAct act, BeanVideoConfig config) {
        this.activity = act;
        this.config = config;
    }

    @Override
    public void showCustomAd(DJXDrama drama, CustomAdCallback callback) {
        // A/B value 2 skips the ad: a price of 0.00 and a verified result with empty extra data
        // are reported, so the player unlocks without playing anything.
        if(AccountStore.getInstance().getAbShow() == 2){
            callback.onShow("0.00");
            callback.onRewardVerify(new DJXRewardAdResult(true , new HashMap<String ,Object>()));
        }else {
            RewardVideoManager manager = RewardVideoManager.getInstance();
            VideoDetailAct activity = this.activity;
            // Title and episode are read now for the load request; onReward reads them again from
            // the activity when the reward arrives.
            String extraValue = activity.extraValue;
            int counter = activity.counter;
            RewardVideoManager.RewardCallback rewardCallback = new RewardVideoManager.RewardCallback() {
                @Override
                public void onReward(boolean verify, int rewardType, Bundle bundle, long time, long productId) {
                    VideoDetailAct detail = DramaUnlockListener.this.activity;
                    // The player's callback is kept on the activity; in this branch onRewardVerify
                    // is not called from here.
                    detail.adCallback = callback;
                    AwardPresenter presenter = detail.presenter;
                    String playName = detail.extraValue;
                    int playNum = detail.counter;
                    Objects.requireNonNull(presenter);
                    ReqAward award = new ReqAward();
                    award.setProductId(productId);
                    award.setPlayName(playName);
                    award.setPlayNum(playNum);
                    // From value 10 matches the one set on the load request below.
                    award.setFrom(10);
                    award.setTime(time);
                    presenter.requestAward(award);
                }

                @Override
                public void onShow() {}

                @Override
                public void onClose(boolean success, long time) {
                    if (success) {
                        VideoDetailAct detail = DramaUnlockListener.this.activity;
                        // A result is shown only once the award request has finished; if it is
                        // still loading, the close shows nothing.
                        if (!detail.presenter.loading) {
                            BeanAward award = activity.award;
                            // A null award gives a delivery-error toast, a successful one plays
                            // the reward effect and posts an AwardEvent, and a failed one toasts
                            // its description.
                            if (award == null) ToastUtils.makeShortToast("奖励下发异常");
                            else if (award.isStatus()) {
                                DramaUnlockListener.this.activity.playRewardEffect();
                                EventBus.getInstance().post(new AwardEvent(false, DramaUnlockListener.this.activity.award));
                            } else ToastUtils.makeShortToast(DramaUnlockListener.this.activity.award.getDesc());
                        }
                    }
                }

                @Override
                public void onEcpm(String ecpm) {
                    // The ad's eCPM string is passed to the player's onShow as the price.
                    callback.onShow(ecpm);
                }
            };
            // With no ad configured, the flow closes at once as failed, so no award or message
            // appears.
            if (manager.advert == null) rewardCallback.onClose(false, System.currentTimeMillis());
            else {
                // The load request carries the ids of the manager's current advert plus the title
                // and episode read above.
                ReqAdExtraVo extraVo = new ReqAdExtraVo();
                extraVo.setProductId(manager.advert.getProductId());
                extraVo.setAdvertId(manager.advert.getAdvertId());
                extraVo.setPlayName(extraValue);
                extraVo.setPlayNum(counter);
                extraVo.setFrom(10);
                manager.loadAd(activity, extraVo, rewardCallback);
            }
        }
    }

    @Override
    public void unlockFlowEnd(DJXDrama drama, @Nullable UnlockErrorStatus status, @Nullable Map<String, ?> map) {
        // A null status means the flow ended without an error, and only then is the stored dialog
        // dismissed.
        if (status == null) {
            AlertDialog dialog = activity.dialog;
            if (dialog != null) dialog.dismiss();
        }
    }

    @Override
    public void unlockFlowStart(DJXDrama drama, UnlockCallback callback, @Nullable Map<String, ?> map) {
        if(AccountStore.getInstance().getAbShow() == 2){
            // Confirms an ad unlock for this drama with the configured episode count, without
            // showing any dialog.
            DJXDramaUnlockInfo unlockInfo = new DJXDramaUnlockInfo(drama.id, config.getAdLookNum(), DJXDramaUnlockMethod.METHOD_AD, false, "", false);
            callback.onConfirm(unlockInfo);
        }else {
            VideoDetailAct activity = this.activity;
            String name = activity.extraValue;
            // The episode count fills the dialog title, e.g. 3 gives 看广告可解锁【3】集.
            int range = config.getAdLookNum();
            // UnlockAdCallback carries the drama and the player's callback so the dialog buttons
            // can finish or abandon the unlock.
            final DialogUtils.ProgressCallback progressCallback = new UnlockAdCallback(this, drama, callback);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_unlock_video , null , false);
            // Not cancelable, so back presses and outside touches do not close it.
            AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogStyle).setView(view).setCancelable(false).show();
            ((TextView) view.findViewById(R.id.tv_title)).setText(String.format("看广告可解锁【%s】集",range));
            ((TextView) view.findViewById(R.id.tv_content)).setText(name);
            ViewUtils.setOnClick(view.findViewById(R.id.ll_unlock), new UnlockAdClickListener(progressCallback));
            ViewUtils.setOnClick(view.findViewById(R.id.iv_close), new UnlockAdDismissClickListener(progressCallback, dialog));
            // Kept on the activity so unlockFlowEnd can dismiss it; a later unlock replaces the
            // reference.
            activity.dialog = dialog;
        }
    }
}
