/*
 * Short-lived activity that hands its launching intent to the WeChat SDK and finishes at once. The
 * SDK passes the response to onResp, which posts the auth code from a successful login on the
 * app's EventBus.
 */
package com.brimelor.video.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.base.lib_movie.bean.MovieConstanc;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.account.award.MessageEvent;
import app.eventbus.EventBus;

/**
 * WeChat calls back here after a login; the auth code goes to LoginAct as a MessageEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, MovieConstanc.wxAppId, true).handleIntent(getIntent(), this);
        // Finishing right away means this screen never shows; it sets no layout.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth response is posted; cancellations, denials and other response
        // types are dropped silently.
        if (resp.errCode == BaseResp.ERR_OK && resp instanceof SendAuth.Resp) {
            EventBus.getInstance().post(new MessageEvent(((SendAuth.Resp) resp).code));
        }
    }
}
