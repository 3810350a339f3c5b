/*
 * Task-page response that extends ResMsg and carries, in one body, the task list, the sign-in day
 * list, today's sign-in flag and the withdrawal config. The getters return the stored objects as
 * they are, so callers see null when nothing set them and otherwise share the same list instances.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import java.util.List;

/**
 * 任务列表bean  也包含SignDay签到列表
 */
public class BeanAccountTask extends ResMsg {
    private List<BeanTask> taskList;
    private List<BeanSingDay> signDayList;
    private boolean todaySign;//是否已经签到(false 没签到)
    private BeanWithdraw withdrawInfo;//提现配置

    public List<BeanTask> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<BeanTask> taskList) {
        this.taskList = taskList;
    }

    public List<BeanSingDay> getSignDayList() {
        return signDayList;
    }

    public void setSignDayList(List<BeanSingDay> signDayList) {
        this.signDayList = signDayList;
    }

    public boolean isTodaySign() {
        return todaySign;
    }

    public void setTodaySign(boolean todaySign) {
        this.todaySign = todaySign;
    }

    public BeanWithdraw getWithdrawInfo() {
        return withdrawInfo;
    }

    public void setWithdrawInfo(BeanWithdraw withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
    }
}
