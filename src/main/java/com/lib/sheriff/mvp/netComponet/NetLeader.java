package com.lib.sheriff.mvp.netComponet;

/** The screen side of a request; NetPresenter passes errors on to it. */
public interface NetLeader {
    void onSuccess(ResData data, NetEvent event);

    void onRequestError(NetEvent event, Throwable throwable);

    boolean onInterceptEvent(NetEvent event);

    void onEndEvevt(NetEvent event);
}
