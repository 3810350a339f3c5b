package sdk.params.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class MicroAppInfo {

    /**
     * Parses the JSON stored under the micro-app info key. Returns null when that value is missing
     * or empty, or when the JSON is malformed.
     */
    public static MicroAppInfo fromBundle(Bundle bundle) {
        try {
            String json = bundle.getString("_aweme_open_sdk_params_micro_app_info");
            if (!TextUtils.isEmpty(json)) {
                return new Gson().fromJson(json, MicroAppInfo.class);
            }
            return null;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
