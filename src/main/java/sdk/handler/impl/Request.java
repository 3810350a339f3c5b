/*
 * Request of type 3 read from a Bundle; isValid is false when the base fields left callerPackage
 * null or empty.
 */
package sdk.handler.impl;

import android.os.Bundle;
import android.text.TextUtils;

import sdk.base.message.BaseRequest;

/**
 * Request of type 3; valid when it names its caller.
 */
public class Request extends BaseRequest {
    public Request(Bundle bundle) {
        readFromBundle(bundle);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(callerPackage);
    }

    @Override
    public int getType() {
        return 3;
    }
}
