/*
 * Receives an upload URL string and a signal that feedback submission succeeded.
 */
package app.network.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 反馈视图接口
 */
public interface FeedbackView extends NetLeader {
    void showUploadUrl(String url);

    void onSubmitSuccess();
}
