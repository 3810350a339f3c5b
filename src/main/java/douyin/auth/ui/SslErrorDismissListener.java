/*
 * Handles the SSL dialog's cancel button by passing the stored SSL handler to handleSslError, so
 * the load is cancelled and the error dialog shown, just as with the confirm button.
 */
package douyin.auth.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * @Description: ssl 错误和取消监听事件
 */
public class SslErrorDismissListener implements DialogInterface.OnClickListener {

    public final AuthWebActivity activity;

    public final SslErrorHandler handler;

    public SslErrorDismissListener(AuthWebActivity activity, SslErrorHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.handleSslError(handler);
    }
}
