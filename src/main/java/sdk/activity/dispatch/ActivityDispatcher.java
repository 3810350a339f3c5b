/*
 * Builds a dispatcher whose public map routes integer keys to request handlers: key 1 goes to an
 * AuthRequestHandler and key 2 to a RequestHandlerImpl. The constructor fills the map once, and
 * callers then look up a handler by key. Any key other than 1 or 2 finds no entry, so the lookup
 * returns null.
 */
package sdk.activity.dispatch;

import android.content.Context;

import douyin.auth.handler.AuthRequestHandler;
import douyin.auth.launch.AuthLauncher;
import sdk.activity.contract.ActivityCallback;
import sdk.activity.entry.ActivityBridge;
import sdk.activity.entry.ActivityEntry;
import sdk.handler.contract.RequestHandler;
import sdk.handler.impl.HandlerRegistry;
import sdk.handler.impl.RequestHandlerImpl;

import java.util.HashMap;
import java.util.Map;

public class ActivityDispatcher implements ActivityCallback {

    public Map<Integer, RequestHandler> handlerMap;

    public ActivityDispatcher(
                              Context context,
                              AuthLauncher launcher,
                              HandlerRegistry registry,
                              ActivityBridge bridge,
                              ActivityEntry entry) {
        this.handlerMap = new HashMap(2);
        this.handlerMap.put(1, new AuthRequestHandler());
        this.handlerMap.put(2, new RequestHandlerImpl());
    }
}
