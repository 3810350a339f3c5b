package app.dialog;

import android.app.Activity;
import android.view.View;

import com.brimelor.video.act.LocalUrlActivity;

public final class UserAgreementClickListener implements View.OnClickListener {

    public final Activity activity;

    public UserAgreementClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        //打开用户协议
        LocalUrlActivity.start(activity, "用户协议", "file:///android_asset/user.html");
    }
}
