/*
 * Receives a list of BeanWithdrawRecord entries to show, or an error string, in addition to
 * NetLeader's network callbacks.
 */
package app.network.view;

import com.brimelor.video.bean.response.BeanWithdrawRecord;
import com.lib.sheriff.mvp.netComponet.NetLeader;

import java.util.List;

/**
 * 提现记录视图接口
 */
public interface WithdrawRecordView extends NetLeader {
    void showWithdrawRecords(List<BeanWithdrawRecord> records);

    void showWithdrawError(String error);
}
