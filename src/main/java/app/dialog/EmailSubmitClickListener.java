/*
 * Checks that an email was typed, then closes the dialog, shows a loading dialog and schedules
 * PersonalListSubmitTask to run two seconds later on the holder's view. The callback must be a
 * PersonalListDialogHolder, because the activity and view are taken from it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.handler.PersonalListDialogHolder;
import app.handler.PersonalListSubmitTask;

import com.brimelor.video.act.PersonalListActivity;
import com.lib.sheriff.util.ToastUtils;

/**
 * 邮箱提交按钮点击监听器
 */
public final class EmailSubmitClickListener implements View.OnClickListener {
    
    public final EditText editText;
    public final AlertDialog dialog;
    public final DialogUtils.ShareCallback callback;
    
    public EmailSubmitClickListener(EditText editText, AlertDialog dialog, DialogUtils.ShareCallback callback) {
        this.editText = editText;
        this.dialog = dialog;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(View v) {
        // Only emptiness is checked, so any non-empty text passes.
        if (TextUtils.isEmpty(editText.getText())) {
            ToastUtils.makeShortToast("请输入您的邮箱地址");
        } else {
            dialog.dismiss();
            PersonalListDialogHolder holder = (PersonalListDialogHolder) callback;
            PersonalListActivity activity = holder.activity;
            View view = holder.view;
            DialogUtils.showLoading(activity, "申请提交中...", false);
            // 延迟2秒后完成提交
            view.postDelayed(new PersonalListSubmitTask(activity), 2000L);
        }
    }
}
