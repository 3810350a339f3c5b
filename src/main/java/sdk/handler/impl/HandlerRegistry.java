/*
 * Keeps a public, mutable list of request handlers; the constructor adds a single
 * RequestHandlerImpl, and callers may append more.
 */
package sdk.handler.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sdk.handler.contract.RequestHandler;

public class HandlerRegistry {

    public List<RequestHandler> handlers;

    public HandlerRegistry(Context context, String entry) {
        this.handlers = new ArrayList();
        this.handlers.add(new RequestHandlerImpl());
    }
}
