/*
 * Receives an Alipay authorization result on the main thread. If the status matches, it pulls the
 * auth code out of the result string and sends it in a bind request. AlipayAuthRunnable makes the
 * SDK call off the main thread and posts the result map here as a message whose what is 1000, so
 * the two values must stay equal. The callback field must be set to a WithdrawAuthCallback before
 * that message arrives, because the handler casts it and reads its fragment's activity and
 * presenter.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.listener.WithdrawAuthCallback;
import app.network.api.ApiFactory;
import app.network.api.ApiService;
import app.movie.presenter.AuthPresenter;

import com.brimelor.video.bean.request.ReqZfbCode;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;

import app.util.RequestHelper;
import retrofit2.Call;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝授权助手类
 * 处理支付宝授权结果
 */
public class AlipayAuthHelper {
    
    public static AlipayAuthHelper INSTANCE;
    
    /**
     * Receiver of the result. While it is null, the handler drops the message. Once set, it must
     * be a WithdrawAuthCallback because of the cast in the handler.
     */
    public AuthCallback callback;
    
    /**
     * 支付宝授权Handler，用于处理授权结果
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            
            // Messages with any other what value are ignored.
            if (msg.what == 1000) {
                AuthCallback callback = AlipayAuthHelper.this.callback;
                if (callback != null) {
                    Map resultMap = (Map) msg.obj;
                    WithdrawAuthCallback listener = (WithdrawAuthCallback) callback;
                    
                    // 处理授权结果
                    String resultStatus = (String) resultMap.get("resultStatus");
                    // Nothing is requested unless resultStatus equals the string "9000".
                    if (resultStatus.equals("9000")) {
                        String result = (String) resultMap.get("result");
                        
                        // 提取授权码
                        Matcher matcher = Pattern.compile("&auth_code=(\\w+)").matcher(result);
                        // The code is the run of word characters after "&auth_code=". For example,
                        // "a=1&auth_code=AbC123&b=2" gives "AbC123". With no match it stays null
                        // and is set on the request as null.
                        String auth_code = null;
                        if (matcher.find()) {
                            auth_code = matcher.group(1);
                        }
                        
                        // 用授权码绑定支付宝
                        DialogUtils.showLoading(listener.withdrawCallback.frag.getActivity(), "授权验证...", false);
                        AuthPresenter authPresenter = listener.withdrawCallback.frag.authPresenter;
                        // The request carries type 40 and the extracted code.
                        ReqZfbCode code = new ReqZfbCode();
                        code.setType(40);
                        code.setCode(auth_code);
                        Call<ResData<ResMsg>> call = ApiFactory.create(ApiService.class, "https://api.example")
                                .payBind(code);
                        // Hands the call to RequestHelper.enqueue together with the presenter's
                        // authModel rather than executing it here.
                        RequestHelper.enqueue(authPresenter.authModel, call);
                    }
                }
            }
        }
    };
    
    /**
     * 授权结果回调接口
     */
    public interface AuthCallback {
    }
}
