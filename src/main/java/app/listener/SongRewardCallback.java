/*
 * Runs the reward step after a correct quiz answer. When the withdraw dialog returns a task
 * result, it loads a rewarded video ad named after the chosen option. The ad's onReward builds the
 * award request. onClose, if the ad succeeded, checks the fragment's award: success advances the
 * feed one page and posts an AwardEvent, and failure shows a toast.
 */
package app.listener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brimelor.video.bean.request.ReqAdExtraVo;
import com.brimelor.video.bean.request.ReqAward;
import com.brimelor.video.bean.response.BeanTask;
import com.brimelor.video.frg.SongFrg;
import com.lib.sheriff.util.ToastUtils;

import app.account.award.AwardEvent;
import app.ad.RewardVideoManager;
import app.dialog.DialogUtils;
import app.eventbus.EventBus;
import app.movie.presenter.AwardPresenter;

import java.util.List;

public class SongRewardCallback implements DialogUtils.TaskRewardCallback {
 public final SongDrawListener listener;
 /**
  * The quiz row TextViews. The element at index holds the chosen option's text, which is used as
  * the play name.
  */
 public final List options;
    public final int index;

    public SongRewardCallback(SongDrawListener songDrawListener, List textViewList, int index) {
        this.listener=songDrawListener;
        this.options=textViewList;
        this.index=index;
    }

    @Override
        public void onTaskResult(BeanTask task) {
        //答对了
        RewardVideoManager manager = RewardVideoManager.getInstance();
        // The activity and the option text are captured when the dialog result arrives, before the
        // ad loads.
        FragmentActivity activity = listener.frag.getActivity();
        String playName = ((TextView) options.get(index)).getText().toString();
        RewardVideoManager.RewardCallback callback = new RewardVideoManager.RewardCallback(){
                    @Override
                    public void onReward(boolean verify, int rewardType, Bundle info, long currentTimeMillis, long productId) {
                        // Fills the award from the ad's product id and time, the option text and a
                        // from value of 50, matching the ad request below, and sends it through
                        // the fragment's presenter.
                        AwardPresenter presenter = listener.frag.presenter;
                        String name = ((TextView) options.get(index)).getText().toString();
                        ReqAward award = new ReqAward();
                        award.setProductId(productId);
                        award.setPlayName(name);
                        award.setFrom(50);
                        award.setTime(currentTimeMillis);
                        presenter.requestAward(award);
                    }
                    @Override
                    public void onClose(boolean isSucceed, long currentTimeMillis) {
                        // Unsuccessful closes do nothing, and that includes the immediate close
                        // when no advert is loaded.
                        if(isSucceed) {
                            final SongFrg f = listener.frag;
                            // While the presenter is still loading, the close is ignored, so no
                            // toast, page change or event happens.
                            if (f.presenter.loading) {
                                return;
                            }
                            // A null award gives a generic failure toast. An award whose status is
                            // false shows its own description instead.
                            if (f.award == null) {
                                ToastUtils.makeShortToast("奖励下发异常");
                            } else {
                                if (f.award.isStatus()) {
                                    if (f.drawWidget != null) {
                                        // Moves to the page after the one last recorded by
                                        // onDPPageChange, so state 3 goes to page 4. This step is
                                        // skipped when the draw widget is null.
                                        f.drawWidget.setCurrentPage((f.state + 1));
                                    }
                                    EventBus.getInstance().post(new AwardEvent(false,
                                            listener.frag.award));
                                } else {
                                    ToastUtils.makeShortToast(listener.frag.award.getDesc());
                                }
                            }
                        }
                    }
                    @Override
                    public void onShow() {}
                };
        // without a loaded advert the close callback fires at once as unsuccessful
        if (manager.advert == null) {
            callback.onClose(false, System.currentTimeMillis());
        } else {
            // The ad request copies the product and advert ids from the manager's current advert,
            // and uses the same play name and from value as the award.
            ReqAdExtraVo vo = new ReqAdExtraVo();
            vo.setProductId(manager.advert.getProductId());
            vo.setAdvertId(manager.advert.getAdvertId());
            vo.setPlayName(playName);
            vo.setFrom(50);
            manager.loadAd(activity, vo, callback);
        }
            }

}
