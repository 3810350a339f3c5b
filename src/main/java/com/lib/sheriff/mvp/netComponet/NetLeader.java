/*
 * Callback hooks a screen implements to hear about its requests. Each has an empty default, so
 * implementers override only what they need.
 */
package com.lib.sheriff.mvp.netComponet;

/** The screen side of a request; NetPresenter passes errors on to it. The hooks do nothing unless overridden. */
public interface NetLeader {
    default void onSuccess(ResData data, NetEvent event) {
    }

    default void onRequestError(NetEvent event, Throwable throwable) {
    }

    default boolean onInterceptEvent(NetEvent event) {
        // Returns false by default, meaning the event is not intercepted.
        return false;
    }

    default void onEndEvevt(NetEvent event) {
    }
}
