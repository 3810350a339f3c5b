package app.handler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.AccountStore;
import app.dialog.DialogUtils;
import app.dialog.SoundPlayer;
import app.util.ViewUtils;

import com.brimelor.video.R;
import com.brimelor.video.act.MainAct;
import com.brimelor.video.bean.response.BeanWithdraw;

import java.text.DecimalFormat;
import java.text.ParsePosition;

/**
 * Credits a withdrawal reward on click, either by setting the balance text directly or by flying
 * coins toward it.
 */
public final class WithdrawRewardClick implements View.OnClickListener {
    public final MainAct activity;
    public final BeanWithdraw withdraw      ;
    public WithdrawRewardClick(MainAct activity, BeanWithdraw withdraw) {
        this.activity=activity;
        this.withdraw=withdraw;
    }
    @Override
    public final void onClick(View view) {
        MainAct activity = this.activity;
        BeanWithdraw withdraw = this.withdraw;
        TextView moneyText;
        View targetView;
        // While that view shows, the main balance text and icon are the
        // targets, otherwise the floating ones.
        if (activity.findViewById(R.id.top_balance_layout).getVisibility() == View.VISIBLE) {
            moneyText = activity.balanceText;
            targetView = activity.findViewById(R.id.iv_balance_coin);
        } else {
            moneyText = activity.rewardText;
            targetView = activity.rewardIcon;
        }
        SoundPlayer.getInstance().playOneShot(R.raw.bubble_rise);
        // The direct path runs only when that view is hidden and there is no floating text; it
        // hides the coin container.
        if (activity.findViewById(R.id.top_balance_layout).getVisibility() != View.VISIBLE && activity.rewardText == null) {
            activity.findViewById(R.id.reward_layout).setVisibility(View.GONE);
            if (activity.balanceText != null) {
                // The "0.00" pattern always gives two decimals, e.g. 1.5 becomes "1.50", followed
                // by the suffix that the other branch strips before parsing.
                activity.balanceText.setText(String.format("%s\u5143", new DecimalFormat("0.00").format(withdraw.getCurrMoney())));
            }
            if (!activity.fromWithdraw) {
                DialogUtils.showAwardDialog(activity, activity.rewardAward.getFrom(),
                        "\u606d\u559c\u60a8\u5df2\u6210\u529f\u83b7\u5f97\u5956\u52b1\uff0c\u662f\u5426\u8981\u7ee7\u7eed\u89c2\u770b\u89c6\u9891\uff0c\u83b7\u53d6\u66f4\u591a\u5956\u52b1");
            }
        } else {
            // Amount added per animation step, the difference is split into 10 steps
            float step = (AccountStore.getInstance().getConfig().getWithdrawInfo().getCurrMoney()
                    - new DecimalFormat("0.00").parse(moneyText.getText().toString().replace("\u5143", ""), new ParsePosition(0)).floatValue()) / 10.0F;
            RelativeLayout container = activity.findViewById(R.id.reward_layout);
            View startView = activity.findViewById(R.id.reward_coin);
            // Each coin adds step, e.g. 1.00 shown and 2.00 in config gives 0.10 per coin. The
            // displayed text is parsed with the same pattern once the suffix is removed.
            MainActTextUpdater listener = new MainActTextUpdater(activity, moneyText, step);
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_gold_coin);
            // Every flying coin is drawn 100 by 100 pixels.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            int[] containerLocation = new int[2];
            container.getLocationInWindow(containerLocation);
            int[] startLocation = new int[2];
            startView.getLocationInWindow(startLocation);
            int[] endLocation = new int[2];
            targetView.getLocationInWindow(endLocation);
            // Window coordinates minus the container's give positions inside the container, where
            // the coins are laid out.
            float startOffsetX = startLocation[0] - containerLocation[0];
            float startX = startView.getWidth() / 2.0F + startOffsetX;
            float startOffsetY = startLocation[1] - containerLocation[1];
            float startY = startView.getHeight() / 2.0F + startOffsetY;
            int endOffsetX = endLocation[0] - containerLocation[0];
            // Integer division: the end point sits a fifth into the target's width, e.g. width 99
            // gives 19, at the target's top edge.
            float endX = targetView.getWidth() / 5 + endOffsetX;
            float endY = endLocation[1] - containerLocation[1];
            // Curved path from the start view to the money view, relative to the container
            Path path = new Path();
            path.moveTo(startX, startY);
            // The control point at mid x and start y bends the path into a curve instead of a
            // straight line.
            path.quadTo((startX + endX) / 2.0F, startY, endX, endY);
            // 10 coins matches the divisor used for step, so the coins together add the whole
            // difference.
            ViewUtils.startFlyAnimation(10, 100L, activity, bitmap, new PathMeasure(path, false), container, params, listener);
        }
    }
}
