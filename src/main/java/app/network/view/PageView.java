/*
 * Adds showContent to NetLeader and gives onSuccess, onRequestError, onInterceptEvent and
 * onEndEvevt empty defaults, with onInterceptEvent returning false for every event.
 */
package app.network.view;

import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.lib.sheriff.mvp.netComponet.ResData;

public interface PageView extends NetLeader {

    void showContent();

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
