/*
 * Contract for a typed message that reads itself from a Bundle and checks its arguments.
 */
package sdk.params.model;

import android.os.Bundle;

public interface SdkMessage {
    int type();

    void unserialize(Bundle bundle);

    boolean checkArgs();
}
