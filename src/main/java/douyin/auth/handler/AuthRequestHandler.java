/*
 * Processes dispatched bundles. Type 1 becomes an AuthRequest: its scope lists lose their spaces
 * and it is passed to the context's applyRequest, so the context must be an AuthWebActivity. Type
 * 2 builds an AuthResponse from the bundle, and any other type returns false.
 */
package douyin.auth.handler;

import android.os.Bundle;

import douyin.auth.model.AuthRequest;
import douyin.auth.model.AuthResponse;
import douyin.auth.ui.AuthWebActivity;
import sdk.handler.contract.HandlerContext;
import sdk.handler.contract.RequestHandler;

/**
 * @Description: 授权请求处理
 */
public class AuthRequestHandler implements RequestHandler {

    @Override
    public boolean handle(int type, Bundle bundle, HandlerContext handlerContext) {
        boolean handle = true;
        // 1: 授权请求, 2: 授权响应
        if (type == 1) {
            AuthRequest request = new AuthRequest(bundle);
            // Removing spaces turns a list such as "a, b" into "a,b", so the comma split in
            // AuthWebActivity yields names without blanks.
            if (null != request.scope) {
                request.scope = request.scope.replace(" ", "");
            }
            if (null != request.requiredScopes) {
                request.requiredScopes = request.requiredScopes.replace(" ", "");
            }
            if (null != request.optionalScopes) {
                request.optionalScopes = request.optionalScopes.replace(" ", "");
            }
            ((AuthWebActivity) handlerContext).applyRequest(request);
        } else if (type == 2) {
            new AuthResponse(bundle);
        } else {
            handle = false;
        }
        return handle;
    }
}
