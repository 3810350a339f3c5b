/*
 * Opens a feedback dialog over the settings activity, sets its title to a contact email text and
 * wires the cancel row to dismiss it.
 */
package app.handler;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.dialog.DialogDismissClickListener;
import com.brimelor.video.R;
import com.brimelor.video.act.SetActivity;
import app.util.ViewUtils;

import java.util.Objects;

public final class FeedbackClickListener implements View.OnClickListener {
    public final SetActivity activity;

    public FeedbackClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SetActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Inflated without a parent because the dialog supplies its own window.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null, false);
        // Cancelable, so a back press or an outside touch closes it as well as the cancel row.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogStyle).setView(dialogView).setCancelable(true).show();
        ((TextView) dialogView.findViewById(R.id.tv_title)).setText("邮箱feedback@mail.example");
        ViewUtils.setOnClick(dialogView.findViewById(R.id.ll_cancel), new DialogDismissClickListener(dialog));
    }
}
