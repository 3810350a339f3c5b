/*
 * Base for typed requests: subclasses supply getType, and readFromBundle copies the caller package
 * and entry name from a Bundle into public fields, leaving null for missing keys.
 */
package sdk.base.message;

import android.os.Bundle;

public abstract class BaseRequest {

    public String callerPackage;
    public String localEntry;

    public abstract int getType();

    public void readFromBundle(Bundle bundle) {
        this.callerPackage = bundle.getString("_bytedance_params_type_caller_package");
        bundle.getString("__bytedance_base_caller_version");
        bundle.getBundle("_bytedance_params_extra");
        this.localEntry = bundle.getString("_bytedance_params_from_entry");
    }
}
