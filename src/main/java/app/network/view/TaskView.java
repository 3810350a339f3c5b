/*
 * Signals a config failure carrying the int unknownHost, or that a task is done.
 */
package app.network.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 任务视图接口
 */
public interface TaskView extends NetLeader {
    void onConfigFailed(int unknownHost);

    void onTaskDone();
}
