/*
 * Authorization request built from an incoming Bundle. The base fields are read first, then each
 * of its own fields is looked up under two key prefixes, so extras written with either prefix
 * work.
 */
package douyin.auth.model;

import android.os.Bundle;

import sdk.base.message.BaseRequest;

/**
 * Authorization request (type 1) read from the caller's extras.
 */
public class AuthRequest extends BaseRequest {
    public String scope;
    public String requiredScopes;
    public String optionalScopes;
    public String redirectUri;
    public String clientKey;
    public String state;

    public AuthRequest(Bundle bundle) {
        readFromBundle(bundle);
        scope = get(bundle, "scope");
        requiredScopes = get(bundle, "required_scopes");
        optionalScopes = get(bundle, "optional_scopes");
        redirectUri = get(bundle, "redirect_uri");
        clientKey = get(bundle, "client_key");
        state = get(bundle, "state");
        // caller_package is read only when readFromBundle left callerPackage null, so a value set
        // by the base fields always wins.
        if (callerPackage == null) {
            callerPackage = get(bundle, "caller_package");
        }
    }

    /** Reads "_bytedance_params_" + name, else "_aweme_open_sdk_params_" + name. */
    private static String get(Bundle bundle, String name) {
        String value = bundle.getString("_bytedance_params_" + name);
        // The first prefix wins; a name missing under both prefixes gives null, so a bundle
        // without either "scope" key leaves scope null.
        return value != null ? value : bundle.getString("_aweme_open_sdk_params_" + name);
    }

    @Override
    public int getType() {
        return 1;
    }
}
