// Stand-in for the ByteDance Douyin open SDK's web authorize activity (not served here): the app's AuthWebActivity page
// with the SDK's request dispatcher `n`; it hands the auth response back to the caller as the activity result.
package com.bytedance.sdk.open.douyin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import douyin.auth.model.AuthRequest;
import douyin.auth.ui.AuthWebActivity;
import sdk.activity.dispatch.ActivityDispatcher;
import sdk.base.message.BaseResponse;

public class DouYinWebAuthorizeActivity extends AuthWebActivity {
    public final ActivityDispatcher n = new ActivityDispatcher(this, null, null, null, null);
    /** The SDK's own title bar; this stand-in draws none. */
    public View f;

    @Override
    public void deliverResult(AuthRequest request, BaseResponse response) {
        Bundle result = new Bundle();
        response.writeToBundle(result);
        setResult(RESULT_OK, new Intent().putExtras(result));
    }
}
