/*
 * Lets a presenter show or hide a loading indicator, in addition to NetLeader's callbacks.
 */
package app.network.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 加载视图接口
 */
public interface LoadingView extends NetLeader {
    void showLoading();

    void hideLoading();
}
