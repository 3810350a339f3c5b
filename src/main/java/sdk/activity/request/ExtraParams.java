/*
 * Response of type 8; the constructor fills only the base fields from the given Bundle.
 */
package sdk.activity.request;

import android.os.Bundle;

import sdk.base.message.BaseResponse;

/**
 * Response of type 8.
 */
public class ExtraParams extends BaseResponse {
    public ExtraParams(Bundle bundle) {
        readFromBundle(bundle);
    }

    @Override
    public int getType() {
        return 8;
    }
}
