/*
 * Shows a BeanWithdrawList, or a separate empty state, in addition to NetLeader's network
 * callbacks.
 */
package app.network.view;

import com.brimelor.video.bean.response.BeanWithdrawList;
import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 提现列表视图接口
 */
public interface WithdrawListView extends NetLeader {
    void showWithdrawList(BeanWithdrawList list);

    void showEmptyWithdrawList();
}
