/*
 * Response of type 6 that carries only the base fields read from the Bundle.
 */
package sdk.activity.entry;

import android.os.Bundle;

import sdk.base.message.BaseResponse;

/**
 * Response of type 6.
 */
public class ErrorParams extends BaseResponse {
    public ErrorParams(Bundle bundle) {
        readFromBundle(bundle);
    }

    @Override
    public int getType() {
        return 6;
    }
}
