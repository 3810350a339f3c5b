/*
 * Response of type 4 that holds only the base fields read from the Bundle.
 */
package sdk.handler.impl;

import android.os.Bundle;

import sdk.base.message.BaseResponse;

/**
 * Response of type 4.
 */
public class Response extends BaseResponse {
    public Response(Bundle bundle) {
        readFromBundle(bundle);
    }

    @Override
    public int getType() {
        return 4;
    }
}
