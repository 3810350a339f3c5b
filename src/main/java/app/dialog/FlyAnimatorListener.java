/*
 * Handles the landing of one flying coin by removing its image and updating the balance text.
 */
package app.dialog;

import android.animation.Animator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.handler.MainActTextUpdater;

import app.account.AccountStore;

import java.text.DecimalFormat;
import java.text.ParsePosition;

public class FlyAnimatorListener implements Animator.AnimatorListener {

    public final RelativeLayout layout;
    public final ImageView imageView;
    public final RewardCallback callback;
    public final int[] offsets;

    public FlyAnimatorListener(RelativeLayout layout, ImageView imageView, RewardCallback callback, int[] offsets) {
        this.layout = layout;
        this.imageView = imageView;
        this.callback = callback;
        this.offsets = offsets;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Each flight adds its own ImageView, so removing it here keeps the overlay from filling
        // up with landed coins.
        layout.removeView(imageView);
        int remaining = offsets[0];
        // The callback must be a MainActTextUpdater; any other RewardCallback throws
        // ClassCastException here.
        MainActTextUpdater updater = (MainActTextUpdater) callback;
        // offsets[0] is read at landing time, after later tasks may already have decremented it.
        if (remaining > 0) {
            // 在当前显示金额上累加
            float money = new DecimalFormat("0.00").parse(updater.view.getText().toString().replace("元", ""), new ParsePosition(0)).floatValue();
            // Example: text 1.20元 with a ratio of 0.05 becomes 1.25元.
            updater.view.setText(String.format("%s元", new DecimalFormat("0.00").format(money + updater.ratio)));
        } else {
            // On the last landing the text is reset from the stored account balance instead of the
            // running sum.
            updater.view.setText(String.format("%s元",
                    new DecimalFormat("0.00").format(AccountStore.getInstance().getConfig().getWithdrawInfo().getCurrMoney())));
            // the last coin has landed: hide the overlay and offer the next award
            new RewardHideTask(callback, layout).run();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
