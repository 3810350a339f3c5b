/*
 * Callback contract for a list of feedback records, or an error string, delivered alongside
 * NetLeader's network events.
 */
package app.network.view;

import com.brimelor.video.bean.response.BeanFeedRecord;
import com.lib.sheriff.mvp.netComponet.NetLeader;

import java.util.List;

/**
 * 反馈记录视图接口
 */
public interface FeedRecordView extends NetLeader {
    void showFeedRecords(List<BeanFeedRecord> records);

    void showFeedError(String error);
}
