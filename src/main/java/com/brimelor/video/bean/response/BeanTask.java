/*
 * Holds one task row: total ad count, name, extra-award and gain-award flags, a source, an id, a
 * phone-bind flag and a success count. isNoAction and lastNum derive the task's state from the two
 * counts and the two award flags.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanTask extends ResMsg {
    private int adNum; // 总量
    private String name;
    private boolean extraAward; // 额外奖励
    private int from; // 来源
    private String id; // taskId
    private boolean phoneBind; // 绑定手机
    private int successNum; // 成功数
    private boolean gainAward; // 奖励领取


    public int getAdNum() {
        return this.adNum;
    }

    public int getFrom() {
        return this.from;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getSuccessNum() {
        return this.successNum;
    }

    public boolean isExtraAward() {
        return this.extraAward;
    }

    public boolean isGainAward() {
        return this.gainAward;
    }

    /**
     * True in two cases: an extra-award task whose award is already gained, or a task without
     * extra award whose successNum equals adNum. An extra-award task not yet gained is false
     * whatever its counts. The count check is exact equality, so successNum 6 against adNum 5
     * gives false.
     */
    public boolean isNoAction() {
        if (this.extraAward && this.gainAward) {
            return true;
        }
        if (!this.extraAward) {
            if (this.successNum == this.adNum) {
                return true;
            }
            return false;
        }
        return false;
    }

    public boolean isPhoneBind() {
        return this.phoneBind;
    }

    /**
     * Plain difference with no clamping: adNum 5 and successNum 2 gives 3, and a success count
     * above the total gives a negative number.
     */
    public int lastNum() {
        return getAdNum() - getSuccessNum();
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public void setExtraAward(boolean extraAward) {
        this.extraAward = extraAward;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setGainAward(boolean gainAward) {
        this.gainAward = gainAward;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneBind(boolean phoneBind) {
        this.phoneBind = phoneBind;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }
}
