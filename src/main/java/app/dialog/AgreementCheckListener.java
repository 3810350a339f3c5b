/*
 * Handles the confirm tap of an agreement dialog. When the checkbox is ticked, it opens the
 * cancelable withdraw dialog for the same reward callback and then closes this dialog; otherwise
 * it only shows a toast asking the user to read and tick the agreement.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.brimelor.video.bean.request.ReqAdExtraVo;
import com.lib.sheriff.util.ToastUtils;

public final class AgreementCheckListener implements View.OnClickListener {
    public final CheckBox agreementBox;
    public final Activity activity;
    public final DialogUtils.TaskRewardCallback callback;
    public final AlertDialog dialog;

    public AgreementCheckListener(CheckBox agreementBox, Activity activity, DialogUtils.TaskRewardCallback callback, AlertDialog dialog) {
        this.agreementBox = agreementBox;
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // An unticked box leaves the dialog open, so the user can tick it and tap again.
        if (this.agreementBox.isChecked()) {
            new ReqAdExtraVo();
            DialogUtils.showWithdrawDialog(this.activity, this.callback);
            this.dialog.dismiss();
        } else {
            ToastUtils.makeShortToast("请阅读协议后进行选中");
        }
    }
}
