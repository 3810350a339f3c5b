/*
 * Runs the blocking Alipay authV2 call for the given order string on whatever thread runs this. It
 * then posts the resulting map to the helper's main-thread handler as message 1000, which is the
 * value that handler checks.
 */
package app.dialog;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

/**
 * 支付宝授权线程实现类
 */
public class AlipayAuthRunnable implements Runnable {
    public final AlipayAuthHelper helper;
    public final Activity activity;
    public final String payInfo;

    public AlipayAuthRunnable(AlipayAuthHelper helper, Activity activity, String payInfo) {
        this.helper = helper;
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        AuthTask authTask = new AuthTask(activity);
        Map<String, String> authInfoMap = authTask.authV2(payInfo, false);
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = authInfoMap;
        helper.handler.sendMessage(msg);
    }
}
