/*
 * Starts WeChat authorization login once the user has ticked the agreement box. It uses the shared
 * WeChat API object held by WxPayManager. The auth request is sent only when the WeChat app is
 * installed; otherwise a long toast is shown.
 */
package app.handler;

import android.view.View;

import com.brimelor.video.act.LoginAct;
import com.lib.sheriff.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.wxpay.WxPayManager;

public final class LoginWechatClick implements View.OnClickListener {
    public final LoginAct activity;

    public LoginWechatClick(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.agreeCheckBox.isChecked()) {
            ToastUtils.makeShortToast("请阅读协议后进行选中");
        } else {
            WxPayManager api = WxPayManager.getInstance();
            if (api.api.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state is the current time in milliseconds followed by "session", e.g. a
                // clock value of 12345 gives "12345session".
                req.state = System.currentTimeMillis() + "session";
                api.api.sendReq(req);
            } else {
                ToastUtils.makeLongToast("未安装微信");
            }
        }
    }
}
