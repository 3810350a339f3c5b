/*
 * Ends authorization from the close button by reporting a user cancel, error code -2 with an empty
 * code, through finishWithResult.
 */
package douyin.auth.ui;

import android.view.View;

/**
 * @Description: 关闭按钮点击监听器
 */
public class CancelClickListener implements View.OnClickListener {

    public final AuthWebActivity activity;

    public CancelClickListener(AuthWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult("", -2);
    }
}
