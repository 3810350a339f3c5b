/*
 * Receives a list of image strings to display, in addition to NetLeader's callbacks.
 */
package app.network.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;

import java.util.List;

/**
 * 图片列表视图接口
 */
public interface ImagesView extends NetLeader {
    void showImages(List<String> images);
}
