/*
 * Base for typed responses that carry an error code, a message and extras, using matching keys in
 * readFromBundle and writeToBundle so a response can travel in a Bundle.
 */
package sdk.base.message;

import android.os.Bundle;

public abstract class BaseResponse {

    public int errorCode;
    public String errorMsg;
    public Bundle extras;

    public abstract int getType();

    public void readFromBundle(Bundle bundle) {
        // A missing error code reads back as 0.
        this.errorCode = bundle.getInt("_bytedance_params_error_code");
        this.errorMsg = bundle.getString("_bytedance_params_error_msg");
        this.extras = bundle.getBundle("_bytedance_params_extra");
    }

    public void writeToBundle(Bundle bundle) {
        bundle.putInt("_bytedance_params_error_code", this.errorCode);
        bundle.putString("_bytedance_params_error_msg", this.errorMsg);
        // The subclass's type is written out, but readFromBundle does not read it back.
        bundle.putInt("_bytedance_params_type", getType());
        bundle.putBundle("_bytedance_params_extra", this.extras);
    }
}
