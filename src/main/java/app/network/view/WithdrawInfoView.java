/*
 * Receives BeanWithdraw info, or a failure carrying the int unknownHost, in addition to
 * NetLeader's network callbacks.
 */
package app.network.view;

import com.brimelor.video.bean.response.BeanWithdraw;
import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 提现信息视图接口
 */
public interface WithdrawInfoView extends NetLeader {
    void showWithdraw(BeanWithdraw withdraw);

    void onWithdrawInfoFailed(int unknownHost);
}
