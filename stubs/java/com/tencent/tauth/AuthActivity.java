// Stand-in for the QQ app's authorization screen (a sign-in service that can't be reached here): it answers the
// login request at once with a token and openid made from the app id and scope, as a result Intent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthActivity extends Activity {

    static final String KEY_RESPONSE = "key_response";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(KEY_RESPONSE, response(getIntent())));
        finish();
    }

    static String response(Intent request) {
        String seed = request.getStringExtra("client_id") + ":" + request.getStringExtra("scope");
        String openid = String.format("%032X", (long) seed.hashCode() & 0xffffffffL);
        try {
            return new JSONObject()
                    .put("ret", 0)
                    .put("openid", openid)
                    .put("access_token", "qq" + Long.toHexString(System.nanoTime()) + openid.substring(24))
                    .put("expires_in", "7776000")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
