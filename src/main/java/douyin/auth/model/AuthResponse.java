/*
 * Authorization result that travels in a Bundle. The Bundle constructor reads code, state and
 * scopes, and writeToBundle writes them back under the same keys after the base fields, so a round
 * trip keeps all three.
 */
package douyin.auth.model;

import android.os.Bundle;

import sdk.base.message.BaseResponse;

/**
 * Authorization result (type 2): the code, state and granted scopes.
 */
public class AuthResponse extends BaseResponse {
    public String code;
    public String state;
    public String scopes;

    /**
     * Empty response whose fields are filled in before writeToBundle.
     */
    public AuthResponse() {
    }

    public AuthResponse(Bundle bundle) {
        readFromBundle(bundle);
        code = bundle.getString("_bytedance_params_code");
        state = bundle.getString("_bytedance_params_state");
        scopes = bundle.getString("_bytedance_params_scopes");
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        super.writeToBundle(bundle);
        bundle.putString("_bytedance_params_code", code);
        bundle.putString("_bytedance_params_state", state);
        bundle.putString("_bytedance_params_scopes", scopes);
    }
}
