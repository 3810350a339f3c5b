/*
 * Runs a Tencent SDK login and then sends a server bind request for the account. getInstance
 * builds the single helper lazily, and its constructor creates the SDK instance with the app id
 * from AccountStore. qqListener receives the login result, stores the token on the Tencent
 * instance, fetches user info using the activity field and, if loginCallback is set, enqueues a
 * bind request with the access token and openid. Both activity and loginCallback are read inside
 * the callbacks, so they must be assigned before a login completes.
 */
package app.dialog;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import app.account.AccountStore;
import ads.base.app.AppContext;
import app.handler.LoginSuccessCallback;
import app.util.RequestHelper;
import app.movie.presenter.BindPhonePresenter;
import app.network.api.ApiFactory;
import app.network.api.ApiService;

import com.brimelor.video.act.LoginAct;
import com.brimelor.video.bean.request.ReqQQCode;
import com.brimelor.video.bean.response.BeanBindPhone;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.util.LogUtil;
import com.lib.sheriff.util.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QqLoginHelper {
    public final String tag = QqLoginHelper.class.getSimpleName();
    public static QqLoginHelper instance;
    public Tencent tencent;
    public Activity activity;

    public QqLoginHelper() {
        Tencent.setIsPermissionGranted(true, Build.MODEL);
        // step1：初始化
        tencent = Tencent.createInstance(AccountStore.getInstance().getConfig().getQQAppId(), AppContext.instance);
    }

    public static QqLoginHelper getInstance() {
        // Double-checked lock: the outer check avoids locking once the helper exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (QqLoginHelper.class) {
                if (instance == null) {
                    instance = new QqLoginHelper();
                }
            }
        }
        return instance;
    }

    // QQ回调
    public IUiListener qqListener = new IUiListener() {
        @Override
        public void onCancel() {
            LogUtil.d(tag, "==========onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            LogUtil.d(tag, "==========onComplete");
            String openid = "";
            String access_token = "";
            String expires = "";
            JSONObject obj = (JSONObject) response;
            // An empty JSON object means no login data, so only a failure toast is shown.
            if (obj.length() == 0) {
                ToastUtils.makeShortToast("QQ登录失败");
                return;
            }
            // Keys are read in the order access_token, expires_in, openid; a missing key throws,
            // the exception is swallowed, and that value and all later ones stay empty, so the
            // check below skips setting the token.
            try {
                access_token = obj.getString("access_token");
                expires = obj.getString("expires_in");
                openid = obj.getString("openid");
            } catch (Exception e) {

            }
            if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openid)) {
                tencent.setAccessToken(access_token, expires);
                tencent.setOpenId(openid);
            }

            // Effectively final copies, so the inner anonymous listener can capture them.
            String finalOpenid = openid;
            String finalAccess_token = access_token;
            String finalExpires = expires;
            // The token passed to UserInfo comes from the Tencent instance and may not have been
            // set if the check above failed.
            UserInfo userInfo = new UserInfo(activity, tencent.getQQToken());
            userInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    LogUtil.d(tag, "======user====" + o.toString());
                    JSONObject obj = (JSONObject) o;
                    if (obj.length() == 0) {
                        return;
                    }
                    try {
                        obj.put("openid", finalOpenid);
                        obj.put("token", finalAccess_token);
                        obj.put("expires", finalExpires);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    // With no loginCallback, user info is still fetched, but no bind request is
                    // sent.
                    if (loginCallback != null) {
                        // loginCallback must be a LoginSuccessCallback; its LoginAct supplies the
                        // loading indicator and the presenter whose model receives the call.
                        LoginAct loginAct = ((LoginSuccessCallback) loginCallback).activity;
                        loginAct.showLoading("");
                        BindPhonePresenter presenter = loginAct.phonePresenter;
                        ReqQQCode code = new ReqQQCode();
                        code.setType(20);
                        code.setAccessToken(finalAccess_token);
                        code.setOpenid(finalOpenid);
                        Call<ResData<BeanBindPhone>> call = ApiFactory.create(ApiService.class,
                                "https://api.example").bindOauth2Account(code);
                        RequestHelper.enqueue(presenter.model, call);
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    ToastUtils.makeShortToast(uiError.errorMessage);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onWarning(int i) {

                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.d(tag, "==========onError: " + uiError.errorDetail);
        }

        @Override
        public void onWarning(int i) {
            LogUtil.d(tag, "==========onWarning: " + i);
        }
    };
    /**
     * Assigned by the caller before login; null turns off the bind step.
     */
    public LoginCallback loginCallback;


    /**
     * Empty marker interface; the bind step casts the stored value to LoginSuccessCallback.
     */
    public interface LoginCallback {

    }
}
