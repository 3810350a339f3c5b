/*
 * Wraps the WeChat Open SDK to start in-app payments. A lazily created singleton builds one SDK
 * handle and registers the app id with it. It also listens for WeChat's refresh broadcast so the
 * id is registered again. sendPay fills a payment request from order values plus fixed app and
 * partner ids, then hands it to WeChat.
 */
package app.wxpay;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import ads.base.app.AppContext;
import com.base.lib_movie.bean.MovieConstanc;
import com.lib.sheriff.util.LogUtil;
import com.lib.sheriff.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * class:微信支付管理
 */

public class WxPayManager {
    /**
     * Created on the first getInstance call and shared after that.
     */
    public static WxPayManager instance;
    public IWXAPI api;
    public static final String TAG = "WxPayManager";

    /**
     * AppContext.instance must already be set, since it is used both to create the handle and to
     * register the receiver.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public WxPayManager() {
        api = WXAPIFactory.createWXAPI(AppContext.instance, MovieConstanc.wxAppId, false);
        api.registerApp(MovieConstanc.wxAppId);
        // Re-register the app whenever WeChat asks for a refresh
        AppContext.instance.registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        LogUtil.d(TAG,"onReceive: ");
                        api.registerApp(MovieConstanc.wxAppId);
                    }
                },
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * The inner null check stops two threads that both saw null from building two managers and
     * registering two receivers.
     */
    public static WxPayManager getInstance() {
        if (instance == null) {
            synchronized (WxPayManager.class) {
                if (instance == null) {
                    instance = new WxPayManager();
                }
            }
        }
        return instance;
    }

    public void sendPay(String prepayId,String timeStamp,String nonceStr,String sign){
        // Without WeChat installed, no request is sent and only a toast is shown.
        if(api.isWXAppInstalled()){
            PayReq payReq=new PayReq();
            payReq.appId=MovieConstanc.wxAppId;
            payReq.timeStamp=timeStamp;
            payReq.nonceStr=nonceStr;
            payReq.prepayId=prepayId;
            payReq.partnerId= MovieConstanc.wxPId;
            // A fixed package value for app payments, not taken from the caller.
            payReq.packageValue="Sign=WXPay";
            payReq.sign=sign;
            api.sendReq(payReq);
        }else{
            ToastUtils.makeLongToast("未安装微信");
        }
    }


}
