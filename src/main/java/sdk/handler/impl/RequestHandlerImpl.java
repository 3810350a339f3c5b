/*
 * Handles bundle types 3 and 4 and returns false for every other type.
 */
package sdk.handler.impl;

import android.os.Bundle;

import douyin.auth.ui.AuthWebActivity;
import sdk.handler.contract.HandlerContext;
import sdk.handler.contract.RequestHandler;

public class RequestHandlerImpl implements RequestHandler {

    @Override
    public boolean handle(int type, Bundle bundle, HandlerContext context) {
        // For type 3 the context must be an AuthWebActivity, or the cast throws
        // ClassCastException; an invalid request returns false before the cast.
        if (type == 3) {
            Request request = new Request(bundle);
            if (request.isValid()) {
                ((AuthWebActivity) context).applyRequest(request);
                return true;
            }
            return false;
        }
        if (type != 4) {
            return false;
        }
        // Type 4 only builds a Response from the bundle and always returns true.
        new Response(bundle);
        return true;
    }
}
