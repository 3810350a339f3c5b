// Stand-in for the Tencent QQ open SDK's UserInfo (a sign-in service that can't be reached here): the profile of the
// signed-in openid, answered on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!token.isSessionValid()) {
                listener.onError(new UiError(-1, "QQ未登录", "no valid session"));
                return;
            }
            try {
                // The stub makes up its answer: a nickname from the first six openid characters
                // and an empty avatar URL, in place of the profile the QQ service returns.
                listener.onComplete(new JSONObject()
                        .put("ret", 0)
                        .put("nickname", "QQ用户" + token.getOpenId().substring(0, 6))
                        .put("figureurl_qq_2", ""));
            } catch (JSONException e) {
                listener.onError(new UiError(-2, e.getMessage(), ""));
            }
        });
    }
}
