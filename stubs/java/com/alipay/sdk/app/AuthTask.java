// Stand-in for the Alipay SDK's AuthTask (a sign-in service that can't be reached here): authV2 answers at once with a
// success result whose auth code is made from the request, as the Alipay app would hand one back.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Succeeds at once, unlike Alipay's SDK, which awaits the user and can fail.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String code = "zfb" + Integer.toHexString(String.valueOf(authInfo).hashCode());
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + code + "&user_id=" + code.substring(3));
        result.put("memo", "");
        return result;
    }
}
