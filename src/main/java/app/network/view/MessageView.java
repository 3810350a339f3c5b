/*
 * Shows a message string and signals a successful authorization, in addition to NetLeader's
 * callbacks.
 */
package app.network.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 消息视图接口
 */
public interface MessageView extends NetLeader {
    void showMessage(String msg);

    void onAuthSuccess();
}
