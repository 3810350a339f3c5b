// Stand-in for the Douyin open SDK's web authorization Activity (a sign-in service that can't be reached here): the
// concrete page of douyin.auth.ui.AuthWebActivity, holding its dispatcher `n` and title bar `f`, and handing the
// response back to the caller as the result Intent.
package com.bytedance.sdk.open.douyin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import douyin.auth.model.AuthRequest;
import douyin.auth.ui.AuthWebActivity;
import douyin.auth.ui.R;
import sdk.activity.dispatch.ActivityDispatcher;
import sdk.base.message.BaseResponse;

public class DouYinWebAuthorizeActivity extends AuthWebActivity {
    public ActivityDispatcher n = new ActivityDispatcher(this, null, null, null, null);
    public View f;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        f = findViewById(R.id.titlebar_layout);
    }

    @Override
    public void deliverResult(AuthRequest request, BaseResponse response) {
        Bundle bundle = new Bundle();
        response.writeToBundle(bundle);
        setResult(response.errorCode == 0 ? RESULT_OK : RESULT_CANCELED, new Intent().putExtras(bundle));
    }
}
