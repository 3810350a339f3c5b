/*
 * Full-screen drama player: startDetail launches it with a drama id, episode index and entry type
 * and logs a client-show event, and initViews builds the SDK drama detail widget from those extras
 * and the server config, placing its fragment in the container. Unlocking uses the specific-ad
 * mode with the configured number of free episodes and is routed to DramaUnlockListener.
 * AwardPresenter reports to showAward, which confirms a verified reward on adCallback and, when
 * the reward video manager is idle, plays a coin effect or shows a toast.
 */
package com.brimelor.video.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXDramaLog;
import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.brimelor.video.R;
import com.brimelor.video.bean.response.BeanAward;
import com.brimelor.video.bean.response.BeanVideoConfig;
import com.lib.sheriff.util.ToastUtils;
import com.plattysoft.leonids.ParticleSystem;

import app.ad.RewardVideoManager;
import app.account.AccountStore;
import app.account.award.AwardEvent;
import app.dialog.SoundPlayer;
import app.eventbus.EventBus;
import app.handler.DramaEpisodeListener;
import app.handler.DramaUnlockListener;
import app.movie.presenter.AwardPresenter;
import app.network.view.AwardView;
import app.network.view.EmptyNetView;

import java.util.HashMap;

public class VideoDetailAct extends BaseActivity implements  EmptyNetView, AwardView {
    public long dramaId;
    public int dramaIndex;
    public String extraValue;
    public AlertDialog dialog;
    public IDJXWidget dramaWidget;
    public boolean rewardPending = false;
    public boolean isRewardShown = false;
    public AwardPresenter presenter;
    public BeanAward award;
    public IDJXDramaUnlockListener.CustomAdCallback adCallback;
    public int fromType = 0;
    public int counter = 0;
    public Fragment detailFragment;

    public static void startDetail(Activity context, DJXDrama data, int type) {
        Intent intent = new Intent(context, VideoDetailAct.class);
        intent.putExtra("v_id", data.id);
        intent.putExtra("v_index", data.index);
        intent.putExtra("v_fromType", type);
        context.startActivity(intent);
        // The show log is uploaded right after startActivity, when the screen is requested rather
        // than when it appears.
        DJXDramaLog log = DJXDramaLog.obtain(DJXDramaLog.DramaEvent.CLIENT_SHOW);
        log.setDrama(data);
        DJXSdk.service().uploadDramaHomeLog(log);
    }

    @Override
    public void initViews() {
        this.presenter = new AwardPresenter(getWorkerManager(), this);
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Missing extras fall back to 0, and a fromType of 0 then maps to SKIT_MIXED below.
        dramaId = getIntent().getLongExtra("v_id", 0);
        dramaIndex = getIntent().getIntExtra("v_index", 0);
        fromType = getIntent().getIntExtra("v_fromType", 0);
        DJXWidgetDramaDetailParams.DJXDramaEnterFrom enterFrom;
        // Entry type mapping: 0 gives SKIT_MIXED, 2 gives DRAMA_HISTORY (VideoHistoryAct passes
        // 2), and any other value, e.g. 1, gives DRAMA_HOME_RECENTLY_WATCHED.
        if (fromType == 0) {
            enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.SKIT_MIXED;
        } else if (fromType == 2) {
            enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_HISTORY;
        } else {
            enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_HOME_RECENTLY_WATCHED;
        }
        BeanVideoConfig config = AccountStore.getInstance().getConfig().getConfigs();
        // getFreeNum() sets how many episodes play without an unlock; unlock requests go to
        // DramaUnlockListener, which gets this activity and the same config.
        DJXDramaDetailConfig detailConfig = DJXDramaDetailConfig.obtain(
                        DJXDramaUnlockAdMode.MODE_SPECIFIC,
                        config.getFreeNum(),
                        new DramaUnlockListener(this, config))
                .listener(new DramaEpisodeListener(this))
                .hideTopInfo(true).hideBottomInfo(true).hideMore(true).hideBack(true, null)
                .setBottomOffset(20).infiniteScrollEnabled(true).hideRewardDialog(true)
                .setBottomOffset(20).infiniteScrollEnabled(true);
        DJXWidgetDramaDetailParams params = DJXWidgetDramaDetailParams.obtain(dramaId, dramaIndex,
                detailConfig)
                .currentDuration(0)
                .fromGid(String.valueOf(dramaId))
                .from(enterFrom);
        dramaWidget = DJXSdk.factory().createDramaDetail(params);
        detailFragment = dramaWidget.getFragment();
        // commitAllowingStateLoss lets the fragment be placed even after state was saved, at the
        // cost of the transaction not being restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, detailFragment)
                .commitAllowingStateLoss();
    }

    public final void playRewardEffect() {
        SoundPlayer.getInstance().playOneShot(R.raw.bubble_rise);
        // Up to 1000 coin particles, each living 10000 ms; emit starts at the horizontal centre,
        // 200 px above the top edge, at 30 per second for 2000 ms, so about 60 coins fall with
        // angles between 0 and 180 and downward acceleration.
        ParticleSystem ps = new ParticleSystem(this, 1000, R.mipmap.ic_gold_coin, 10000);
        ps.setSpeedModuleAndAngleRange(0.2f, 1f, 0, 180)
                .setRotationSpeed(60)
                .setAcceleration(0.00005f, 90)
                .emit(getResources().getDisplayMetrics().widthPixels / 2, -200, 30, 2000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_video_detail;
    }

    @Override
    public void showAward(BeanAward data) {
        this.award = data;
        // A verified award is passed to adCallback with an empty extra map whether or not the
        // reward manager is idle, so adCallback must already be set when an award with true status
        // arrives.
        if( award != null && award.isStatus()){
           adCallback.onRewardVerify(new DJXRewardAdResult(true, new HashMap<>()));
        }
        // Feedback happens only when RewardVideoManager reports idle: a null award shows an error
        // toast, a true status plays the effect and posts an AwardEvent, and a false status toasts
        // the server's description.
        if (RewardVideoManager.getInstance().idle) {
            if (award == null) {
                ToastUtils.makeShortToast("奖励下发异常");
            } else {
                if (award.isStatus()) {
                    playRewardEffect();
                    EventBus.getInstance().post(new AwardEvent(false, award));
                } else {
                    ToastUtils.makeShortToast(award.getDesc());
                }
            }
        }
    }

    @Override
    public void onAwardFailed(int unknownHost) {
        // Drops any earlier award, so no award stays stored after a failed request.
        award = null;
    }
}
