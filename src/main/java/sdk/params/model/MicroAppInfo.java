package sdk.params.model;

import android.os.Bundle;
import android.text.TextUtils;

import d.l.c.i_2;
import d.l.c.v;

public class MicroAppInfo {

    /**
     * Parses the JSON stored under the micro-app info key. Returns null when that value is missing
     * or empty, or when v is thrown.
     */
    public static MicroAppInfo fromBundle(Bundle bundle) {
        try {
            String json = bundle.getString("_aweme_open_sdk_params_micro_app_info");
            if (!TextUtils.isEmpty(json)) {
                return new i_2().b(json, MicroAppInfo.class);
            }
            return null;
        } catch (v e) {
            e.printStackTrace();
            return null;
        }
    }
}
