/*
 * Handles the SSL dialog's confirm button by passing the stored SSL handler to handleSslError,
 * which cancels the load and shows the error dialog; its behaviour matches
 * SslErrorDismissListener.
 */
package douyin.auth.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * @Description: ssl 错误和取消监听事件
 */
public class SslErrorConfirmListener implements DialogInterface.OnClickListener {

    public final AuthWebActivity activity;

    public final SslErrorHandler handler;

    public SslErrorConfirmListener(AuthWebActivity activity, SslErrorHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.handleSslError(handler);
    }
}
