/*
 * Request of type 7 built from a Bundle: the base fields are read first, then an SDK-specific key
 * supplies the local entry.
 */
package sdk.activity.request;

import android.os.Bundle;

import sdk.base.message.BaseRequest;
import sdk.params.model.MicroAppInfo;

public class ActivityRequest extends BaseRequest {
    public ActivityRequest() {
    }

    public ActivityRequest(Bundle bundle) {
        super.readFromBundle(bundle);
        bundle.getString("_aweme_open_sdk_params_caller_package");
        // This runs after super.readFromBundle, so this key's value replaces the base entry value;
        // if the key is absent, getString returns null and localEntry becomes null.
        this.localEntry = bundle.getString("_aweme_open_sdk_params_caller_local_entry");
        bundle.getString("_aweme_open_sdk_params_state");
        bundle.getString("_aweme_open_sdk_params_client_key");
        bundle.getInt("_aweme_open_sdk_params_target_landpage_scene", 0);
        bundle.getStringArrayList("_aweme_open_sdk_params_hashtag_list");
        MicroAppInfo.fromBundle(bundle);
    }

    @Override
    public int getType() {
        return 7;
    }
}
