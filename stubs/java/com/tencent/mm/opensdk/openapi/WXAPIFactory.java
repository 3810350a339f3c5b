// Stand-in for the WeChat OpenSDK (a sign-in and pay service that can't be reached here). A login request is answered,
// as the WeChat app would, by opening the app's <package>.wxapi.WXEntryActivity with a code made from the request;
// a pay request is never taken (billing answers unpaid).
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    /**
     * checkSignature is ignored in this stub, while the SDK uses it to check the app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext(), appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // This is always true in this stub, while the SDK reports whether the WeChat app is
            // installed on the device.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req)) {
                return false;
            }
            SendAuth.Req auth = (SendAuth.Req) req;
            String code = "wx" + Integer.toHexString((appId + ":" + auth.scope + ":" + auth.state).hashCode());
            context.startActivity(new Intent()
                    .setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("_wxapi_sendauth_resp_code", code)
                    .putExtra("_wxapi_sendauth_resp_state", auth.state));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String code = intent.getStringExtra("_wxapi_sendauth_resp_code");
            if (code == null) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = SendAuth.Resp.ERR_OK;
            resp.code = code;
            resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
            handler.onResp(resp);
            return true;
        }
    }
}
