/*
 * Handles a tap on one quiz answer row. A correct pick plays a success sound and opens the
 * withdraw dialog, whose result goes to a SongRewardCallback for this row. A wrong pick plays
 * another sound and shows an error dialog for one second. In both cases the chosen index is then
 * reported to the quiz handler that the draw listener supplied.
 */
package app.listener;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.IDPQuizHandler;
import com.lib.sheriff.R;

import app.dialog.DialogUtils;
import app.dialog.SoundPlayer;

import java.util.List;

/**
 * 选择(答案选项)，item被点击监听器
 */
public final class QuizOptionClickListener implements View.OnClickListener {
    /**
     * One instance per option row. correct is true only for the row holding the correct answer.
     */
    public final SongDrawListener listener;
    public final boolean correct;
    /**
     * The option TextViews of the quiz view in row order. SongRewardCallback reads the chosen
     * row's text from this list.
     */
    public final List options;
    /**
     * Position of this row within options. It is also the value reported to the handler as the
     * answer.
     */
    public final int index;
    public final IDPQuizHandler handler;

    public QuizOptionClickListener(SongDrawListener songDrawListener, boolean correct, List textViewList, int index, IDPQuizHandler quizHandler) {
        this.listener = songDrawListener;
        this.correct = correct;
        this.options = textViewList;
        this.index = index;
        this.handler = quizHandler;
    }

    @Override
    public final void onClick(View v) {
        if (correct) {
            SoundPlayer.getInstance().playOneShot(R.raw.song_quiz_done);
            DialogUtils.showWithdrawDialog(listener.frag.getActivity(), new SongRewardCallback(listener, options, index));
        } else {
            SoundPlayer.getInstance().playOneShot(R.raw.done);
            // For a wrong answer, a cancelable dialog on a transparent style shows the error
            // layout, stretched to full width, centered and with no dimming behind it.
            final FragmentActivity activity = listener.frag.getActivity();
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_quiz_error, null, false);
            AlertDialog dialog = new AlertDialog.Builder(activity, R.style.jyrs_dialog_transparent)
                    .setView(view)
                    .setCancelable(true)
                    .show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setDimAmount(0f);
            // The dialog is dismissed 1000 ms later through the inflated view's message queue, so
            // no tap is needed, though the user can cancel it sooner.
            view.postDelayed(() -> {
                dialog.dismiss();
            }, 1000L);
        }
        // Runs after either branch, so every tap is reported, right or wrong. In the correct case
        // the reward dialog has already been opened by this point.
        handler.reportResult(index);
    }

}
