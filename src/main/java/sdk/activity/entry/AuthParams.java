/*
 * Request of type 5 whose only content is the base fields read from the Bundle.
 */
package sdk.activity.entry;

import android.os.Bundle;

import sdk.base.message.BaseRequest;

/**
 * Request of type 5.
 */
public class AuthParams extends BaseRequest {
    public AuthParams(Bundle bundle) {
        readFromBundle(bundle);
    }

    @Override
    public int getType() {
        return 5;
    }
}
