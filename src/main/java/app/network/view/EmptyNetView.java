/*
 * Gives onSuccess, onRequestError, onInterceptEvent and onEndEvevt empty defaults, so implementers
 * override only what they need; onInterceptEvent returns false for every event.
 */
package app.network.view;

import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.ResData;

public interface EmptyNetView extends NetLeader {


    @Override
    default void onSuccess(ResData t, NetEvent netEvent) {

    }

    @Override
    default void onRequestError(NetEvent event, Throwable t) {

    }

    @Override
    default boolean onInterceptEvent(NetEvent netEvent) {
        return false;
    }

    @Override
    default void onEndEvevt(NetEvent netEvent) {

    }

}
