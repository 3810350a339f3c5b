/*
 * Gives empty default bodies to four NetLeader callbacks, so an implementer overrides only those
 * it needs. By default onInterceptEvent returns false and the other three do nothing.
 */
package com.base.lib_movie.dataapi;

import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.ResData;

public interface NoBackLeader extends NetLeader {
    @Override
    default void onSuccess(ResData responseData, NetEvent netEvent) {

    }

    @Override
    default void onRequestError(NetEvent netEvent, Throwable throwable) {
    }

    @Override
    default void onEndEvevt(NetEvent netEvent) {

    }

    @Override
    default boolean onInterceptEvent(NetEvent netEvent) {
        return false;
    }
}
