/*
 * Keeps one shared update dialog and redraws it from the BeanVersion's load state. show stores the
 * version and reuses the inflated views and the AlertDialog while the activity is the same,
 * rebuilding both for a new activity. refreshView maps loadtype to progress, button text and click
 * handler, and updateDownloadState writes progress into the version and redraws. refreshView needs
 * show to have run first, because the views and the version are only set there.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brimelor.video.R;
import com.brimelor.video.bean.response.BeanVersion;

import app.util.ViewUtils;

/**
 * 版本更新弹窗
 */

public class UpdateDialog {
    public static UpdateDialog INSTANCE = null;
    public Activity activity;
    public View contentView;
    public BeanVersion version;
    public AlertDialog dialog;
    public Button btnUpdate;
    public TextView tvDesc, tvProgress;
    public ProgressBar progressBar;
    public ImageView ivClose;

    /**
     * Created lazily on the first call and then reused, so the version and views survive between
     * calls.
     */
    public static UpdateDialog getInstance() {
        if (INSTANCE == null) {
            synchronized (UpdateDialog.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UpdateDialog();
                }
            }
        }
        return INSTANCE;
    }

    public AlertDialog show(Activity activity, BeanVersion beanVersion) {
        version = beanVersion;
        // The activity field still holds the previous activity here, because it is updated only
        // after the dialog is built. The comparison gives a new activity fresh views inflated from
        // its own context.
        if (contentView == null || this.activity != activity) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null, false);
            tvDesc = contentView.findViewById(R.id.tv_desc);
            btnUpdate = contentView.findViewById(R.id.btn_update);
            tvProgress = contentView.findViewById(R.id.tv_progress);
            ivClose = contentView.findViewById(R.id.iv_close);
            progressBar = contentView.findViewById(R.id.progress);
        }
        // The version label is refreshed on every show and prefixed with V.
        TextView tvVersion = contentView.findViewById(R.id.tv_version);
        tvVersion.setText(String.format("V%s", beanVersion.getUpdateVersion()));

        // For the same activity, an existing dialog is shown again rather than recreated.
        // setCancelable(false) stops back presses and outside touches from closing it.
        if (dialog == null || this.activity != activity) {
            dialog = new AlertDialog.Builder(activity, R.style.commDialog)
                    .setView(contentView)
                    .setCancelable(false)
                    .show();
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
        this.activity = activity;
        refreshView();
        return dialog;
    }

    public final void refreshView() {
        tvDesc.setText(version.getDesc());
        // The button starts unclickable; only the not-downloaded, needs-update branch makes it
        // clickable again.
        btnUpdate.setClickable(false);

        // loadtype：2 下载完毕，1 下载中，其它为未下载
        if (version.getLoadtype() == 2) {
            progressBar.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(version.getProcess() + "%");
            progressBar.setProgress(version.getProcess());
            btnUpdate.setText("下载完毕");
        } else if (version.getLoadtype() == 1) {
            progressBar.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(version.getProcess() + "%");
            progressBar.setProgress(version.getProcess());
            btnUpdate.setText("下载中...");
        } else {
            tvProgress.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            if (version.isNeedUpdate()) {
                btnUpdate.setText("立即更新");
                btnUpdate.setClickable(true);
                ViewUtils.setOnClick(btnUpdate, new UpdateClickListener(this));
            } else {
                btnUpdate.setText("无需更新");
            }
        }
        // The close icon is visible only when updateType is 1; otherwise the dialog has no visible
        // close control.
        ivClose.setVisibility(version.getUpdateType() == 1 ? View.VISIBLE : View.GONE);
        ivClose.setOnClickListener(new DialogDismissListener(this));
    }

    public void updateDownloadState(int process, boolean finish) {
        // Updates are dropped while the dialog is not showing, so progress that arrives while it
        // is hidden is not stored in the version.
        if (version == null || dialog == null || !dialog.isShowing()) {
            return;
        }
        // A process of -1 resets the state to not downloaded, so the update button returns.
        // Otherwise, (40, false) stores 40 and loadtype 1 and shows 40%, while (100, true) stores
        // loadtype 2 and then closes the dialog.
        if (process == -1) {
            version.setLoadtype(0);
        } else {
            version.setProcess(process);
            version.setLoadtype(finish ? 2 : 1);
        }
        refreshView();
        if (finish) {
            dialog.dismiss();
        }
    }
}
