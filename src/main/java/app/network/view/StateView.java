/*
 * Switches a screen to an empty state or a retry state, in addition to NetLeader's callbacks.
 */
package app.network.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 状态视图接口
 */
public interface StateView extends NetLeader {
    void showEmpty();

    void showRetry();
}
