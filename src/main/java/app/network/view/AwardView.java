/*
 * Receives a loaded BeanAward, or a failure carrying the int unknownHost, in addition to
 * NetLeader's callbacks.
 */
package app.network.view;

import com.brimelor.video.bean.response.BeanAward;
import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 奖励视图接口
 */
public interface AwardView extends NetLeader {
    void showAward(BeanAward award);

    void onAwardFailed(int unknownHost);
}
