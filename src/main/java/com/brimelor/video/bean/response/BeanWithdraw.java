/*
 * Holds withdrawal amounts (current money, a big amount and a small amount as floats) and a small
 * reward rate as an int, with plain accessors.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanWithdraw extends ResMsg {
    private int smallRate; // 小额奖励比例
    private float currMoney;//当前金额
    private float bigMoney;//大额的钱
    private float smallMoney;//小额的钱

    public float getBigMoney() {
        return bigMoney;
    }

    public float getCurrMoney() {
        return currMoney;
    }

    public float getSmallMoney() {
        return smallMoney;
    }

    public int getSmallRate() {
        return smallRate;
    }

    public void setBigMoney(float bigMoney) {
        this.bigMoney = bigMoney;
    }

    public void setCurrMoney(float currMoney) {
        this.currMoney = currMoney;
    }

    /**
     * Sets smallRate, the value getSmallRate returns. Callers must use this name, since the class
     * has no setSmallRate.
     */
    public void setSmalRate(int smalRate) {
        this.smallRate = smalRate;
    }

    public void setSmallMoney(float smallMoney) {
        this.smallMoney = smallMoney;
    }
}
