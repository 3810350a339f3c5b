/*
 * Closes a reward overlay: unless the activity's fromWithdraw flag is set, it shows the award
 * dialog and, when the pager is on item 1, moves the song fragment's widget one page forward; then
 * it clears the flag and hides the view. The host must be a MainActTextUpdater, because run casts
 * it to reach the activity.
 */
package app.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.dp.IDPWidget;
import com.brimelor.video.act.MainAct;
import com.brimelor.video.frg.SongFrg;

import app.handler.MainActTextUpdater;

/**
 * 自动隐藏奖励弹窗并处理后续 UI 逻辑。
 */
public final class RewardHideTask implements Runnable {

    public final RewardCallback host;
    public final RelativeLayout rewardView;

    public RewardHideTask(RewardCallback host, RelativeLayout rewardView) {
        this.host = host;
        this.rewardView = rewardView;
    }

    @Override
    public void run() {
        RewardCallback callback = host;
        RelativeLayout view = rewardView;
        // A host of any other RewardCallback type throws ClassCastException here.
        MainActTextUpdater updater = (MainActTextUpdater) callback;
        MainAct activity = updater.activity;
        if (!activity.fromWithdraw) {
            String msgCapped = "恭喜您已成功获得奖励，是否要继续观看视频，获取更多奖励";
            DialogUtils.showAwardDialog(activity, activity.rewardAward.getFrom(), msgCapped);
            int currentItem = updater.activity.viewPager.getCurrentItem();
            if (currentItem == 1) {
                SongFrg songFrg = updater.activity.songFrg;
                if (songFrg != null) {
                    IDPWidget widget = songFrg.drawWidget;
                    if (widget != null) {
                        // Moves one page past the fragment's state, e.g. state 3 goes to page 4.
                        widget.setCurrentPage(songFrg.state + 1);
                    }
                }
            }
        }
        // The flag is cleared on both paths, so a later run shows the dialog unless the flag is
        // set again.
        updater.activity.fromWithdraw = false;
        view.setVisibility(View.GONE);
    }
}
