/*
 * Receives BeanVersion data and a version URL string, in addition to NetLeader's network
 * callbacks.
 */
package app.network.view;

import com.brimelor.video.bean.response.BeanVersion;
import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 版本视图接口
 */
public interface VersionView extends NetLeader {
    void showVersion(BeanVersion version);

    void showVersionUrl(String url);
}
