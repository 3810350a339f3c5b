/*
 * Receives BeanAccountTask data, or a failure carrying the int unknownHost, in addition to
 * NetLeader's callbacks.
 */
package app.network.view;

import com.brimelor.video.bean.response.BeanAccountTask;
import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 任务列表视图接口
 */
public interface TaskListView extends NetLeader {
    void showTasks(BeanAccountTask tasks);

    void onTasksFailed(int unknownHost);
}
