/*
 * Contract for handling a typed Bundle; the result reports whether it was handled.
 */
package sdk.handler.contract;

import android.os.Bundle;

public interface RequestHandler {
    boolean handle(int type, Bundle bundle, HandlerContext context);
}
