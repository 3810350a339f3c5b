/*
 * Builds the app's dialogs on AlertDialog with the dialog_normal style: a once-a-day award dialog,
 * a withdraw progress dialog, a confirm dialog and a full-screen loading dialog. Each builder
 * inflates its layout, shows the dialog, sizes and styles the window, then wires click listeners
 * that hold the dialog so they can close it. Only the loading dialog is kept in a static field, so
 * the dismiss methods act on whichever one showLoading created last. Network-backed content is
 * filled in later by presenters whose view callbacks update widgets captured from the inflated
 * layout.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brimelor.video.R;
import com.brimelor.video.bean.response.BeanAward;
import com.brimelor.video.bean.response.BeanConfig;
import com.brimelor.video.bean.response.BeanTask;
import com.brimelor.video.bean.response.BeanWithdraw;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.util.ToastUtils;

import java.text.DecimalFormat;

import app.account.AccountStore;
import app.movie.presenter.AwardPresenter;
import app.movie.presenter.WithdrawInfoPresenter;
import app.network.view.WithdrawInfoView;
import app.util.ViewUtils;

public class DialogUtils {
    /**
     * Set by showLoading right after the dialog is shown and replaced on its next call; the
     * dismiss methods never reset it to null, so isShowing is what tells whether it is still
     * active.
     */
    public static AlertDialog loadingDialog;

    /**
     * Acts only when the tracked dialog exists and is showing; showError adds a retry toast, and a
     * second call does nothing because the dialog is no longer showing.
     */
    public static void dismissLoadingDialog(boolean showError) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (showError) {
                ToastUtils.makeShortToast("加载失败请重试");
            }
            loadingDialog.dismiss();
        }
    }

    /**
     * 隐藏 Loading 不提示错误
     */
    public static void dismissLoadingSilently() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 展示获取奖励对话框
     *
     * @param activity 上下文
     */
    public static void showAwardDialog(Activity activity, int content, String desc) {

        // A content of -1 means no award dialog at all; any other value selects its own per-day
        // preference key.
        if (content == -1) {

            // 不能展示
            return;

        } else {
            // The last display time is stored per content value, e.g. content 30 reads key
            // account_info30; the default 0 means it was never shown.
            long last = AccountStore.getInstance().prefs.getLong("account_info" + content, 0L);
            // Shown at most once per calendar day per key: a stored time from today blocks it,
            // while one from an earlier day lets it through.
            boolean valid = last <= 0 || !DateUtils.isToday(last);
            if (valid) {

                // One-slot holder handed to both AwardCallback, which fills it on a result and
                // clears it on failure, and AwardClickListener.
                final BeanAward[] awards = new BeanAward[1];
                LayoutInflater inflater = LayoutInflater.from(activity);
                @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_award, null, false);
                // Not cancelable, so back and outside taps do not close it; the title area's
                // listener and the award flow are what dismiss it.
                final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog_normal)
                        .setView(view)
                        .setCancelable(false)
                        .show();
                // The timestamp is written as soon as the dialog appears, before the user acts, so
                // closing it without claiming still counts for today.
                AccountStore.getInstance().prefs.putLong("account_info" + content, System.currentTimeMillis());
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.normal_dialog_anim);
                window.setDimAmount(0.5f);

                // No request is made here; the presenter is only handed to AwardClickListener for
                // the review button.
                AwardPresenter presenter = new AwardPresenter(new WorkerManager(), new AwardCallback(awards, dialog));

                TextView descView = view.findViewById(R.id.text_dnd_word);
                // A null or empty desc keeps the text from the layout.
                if (!TextUtils.isEmpty(desc)) {
                    descView.setText(desc);
                }
                ViewUtils.setOnClick(view.findViewById(R.id.layout_dialog_title), new DialogDismissClickListener(dialog));
                ViewUtils.setOnClick(view.findViewById(R.id.text_review), new AwardClickListener(activity, presenter, awards, dialog));
            }
        }
    }

    /**
     * 显示提现对话框
     *
     * @param activity 上下文
     */
    public static void showWithdrawDialog(Activity activity, TaskRewardCallback callback) {
        // Shorthand for a dialog with no task that is cancelable and shows its close button.
        showWithdrawDialogWithTask(activity, true, null, callback);
    }

    /**
     * dismiss drives both setCancelable and the close icon's visibility, so with false neither
     * back nor an icon closes the dialog.
     */
    public static void showWithdrawDialogWithTask(Activity activity, boolean dismiss, BeanTask task, TaskRewardCallback callback) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_surprise_award, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog_normal)
                .setView(view)
                .setCancelable(dismiss)
                .show();
        // 调整大小
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 基本参数
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.normal_dialog_anim);
        window.setDimAmount(0.5f);

        // The cached config fills in the progress at once; the request below overwrites it when
        // fresh numbers arrive.
        BeanConfig config = AccountStore.getInstance().getConfig();

        final TextView textView = view.findViewById(R.id.text_progress);
        final ProgressBar progressBar = view.findViewById(R.id.progress);
        // Without cached withdraw info, the layout's own text and progress stay until the request
        // answers.
        if (config.getWithdrawInfo() != null) {
            final float down = config.getWithdrawInfo().getBigMoney();
            // Example: bigMoney 10 and currMoney 2.5 give remain 7.50 and the text
            // 还差7.50元即可提现10.00元, with both amounts formatted to two decimals.
            float remain = config.getWithdrawInfo().getBigMoney() - config.getWithdrawInfo().getCurrMoney();
            String text = String.format("还差%s元即可提现%s元", new DecimalFormat("0.00").format(remain), new DecimalFormat("0.00").format(down));
            textView.setText(text);
            progressBar.setMax(100);
            // Progress is a 0 to 100 percentage truncated by intValue, e.g. 2.5 of 10 gives 25 and
            // 1 of 3 gives 33.
            Float percent = config.getWithdrawInfo().getCurrMoney() / config.getWithdrawInfo().getBigMoney() * 100;
            progressBar.setProgress(percent.intValue());
        }

        // Only showWithdraw reacts, repeating the same computation with the server values; a null
        // result or a failure leaves whatever is already shown.
        new WithdrawInfoPresenter(new WorkerManager(), new WithdrawInfoView() {
            @Override
            public void showWithdraw(BeanWithdraw withdraw) {
                if (withdraw != null) {
                    final float down = withdraw.getBigMoney();
                    float remain = withdraw.getBigMoney() - withdraw.getCurrMoney();
                    String text = String.format("还差%s元即可提现%s元", new DecimalFormat("0.00").format(remain), new DecimalFormat("0.00").format(down));
                    textView.setText(text);
                    progressBar.setMax(100);
                    Float percent = withdraw.getCurrMoney() / withdraw.getBigMoney() * 100;
                    progressBar.setProgress(percent.intValue());
                }
            }

            @Override
            public void onWithdrawInfoFailed(int unknownHost) {

            }

            @Override
            public void onEndEvevt(NetEvent e) {

            }

            @Override
            public void onRequestError(NetEvent e, Throwable throwable) {

            }

            @Override
            public void onSuccess(ResData resData, NetEvent e) {

            }

            @Override
            public boolean onInterceptEvent(NetEvent e) {
                return false;
            }
        }).requestWithdrawInfo();

        // 关闭按钮
        ViewUtils.setOnClick(view.findViewById(R.id.img_close), new DialogDismissClickListener(dialog));
        // GONE rather than INVISIBLE when dismiss is false, so the icon takes no space.
        view.findViewById(R.id.img_close).setVisibility(dismiss ? View.VISIBLE : View.GONE);
        // 同意提现
        ViewUtils.setOnClick(view.findViewById(R.id.btn_confirm), new TaskConfirmClickListener(callback, task, dialog));
    }

    public interface ShareCallback {
    }

    /**
     * 显示Loading对话框，显示内容为...
     *
     * @param activity 上下文
     */
    public static void showLoading(Activity activity, String text, boolean transparent) {
        // The previous loading dialog is dismissed and dropped first, so only the newest one is
        // tracked; any exception thrown while dismissing is ignored and the field is cleared
        // regardless.
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception ex) {

            }
            loadingDialog = null;
        }
        // transparent picks the transparent layout, dimmed 0.7, with a loaded image; otherwise a
        // rotating image with no dim is used.
        if (transparent) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_progress_transparent, null, false);
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog_normal)
                    .setView(view)
                    .setCancelable(false)
                    .show();
            loadingDialog = dialog;
            // Both variants fill the screen in both directions and cannot be cancelled, so only
            // the dismiss methods or the next showLoading close them.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setDimAmount(0.7f);
            ImageView pImage = view.findViewById(R.id.loadingImage);
            ViewUtils.loadDrawable(activity, R.drawable.loading1, pImage);
            TextView tips = view.findViewById(R.id.tv_progress_tips);
            // A null or empty text keeps the layout's default tip, here and in the other variant.
            if (!TextUtils.isEmpty(text)) {
                tips.setText(text);
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(activity);
            @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_progress, null, false);
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog_normal)
                    .setView(view)
                    .setCancelable(false)
                    .show();
            loadingDialog = dialog;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setDimAmount(0);
            ImageView pImage = view.findViewById(R.id.ivProgress);
            pImage.setVisibility(View.VISIBLE);
            // Turns the image a full 360 degrees about its own center every 1000 ms, linearly and
            // without end, i.e. one steady turn per second.
            Animation operatingAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            operatingAnim.setRepeatCount(Animation.INFINITE);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            operatingAnim.setDuration(1000);
            pImage.startAnimation(operatingAnim);

            TextView tips = view.findViewById(R.id.tv_progress_tips);
            if (!TextUtils.isEmpty(text)) {
                tips.setText(text);
            }

            // The endless animation is cleared whenever the dialog closes, no matter which method
            // dismisses it.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    pImage.clearAnimation();
                }
            });
        }
    }

    /**
     * 弹出确认对话框
     *
     * @param activity 上下文
     */
    @SuppressLint("InflateParams")
    public static void showConfirmDialog(
            Activity activity,
            String title,
            String confirm,
            String cancel,
            ConfirmCallback callback) {

        // Cancelable, so back or an outside tap closes it without the callback being reached; the
        // cancel text only dismisses, and the confirm text goes through ConfirmClickListener.
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_confirm, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog_normal)
                .setView(view)
                .setCancelable(true)
                .show();
        // Each null or empty label keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.text_dialog_title)).setText(title);
        }
        if (!TextUtils.isEmpty(confirm)) {
            ((TextView) view.findViewById(R.id.text_confirm)).setText(confirm);
        }
        if (!TextUtils.isEmpty(cancel)) {
            ((TextView) view.findViewById(R.id.text_cancel)).setText(cancel);
        }
        ViewUtils.setOnClick(view.findViewById(R.id.text_cancel), new DialogDismissClickListener(dialog));
        ViewUtils.setOnClick(view.findViewById(R.id.text_confirm), new ConfirmClickListener(callback, dialog));
    }

    /**
     * Declares no methods; AnimatedDismissListener requires its instances to be
     * SpaAct.SpaActivityCallback and casts them to it.
     */
    public interface ActionCallback {
    }

    public interface ProgressCallback {
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * Passed with the task into TaskConfirmClickListener by the withdraw dialog; that task is null
     * when showWithdrawDialog opened it.
     */
    public interface TaskRewardCallback {
        void onTaskResult(BeanTask beanTask);
    }

    public interface RetryCallback {
    }
}
