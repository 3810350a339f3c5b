/*
 * Carries withdrawal page data: current coins and money, the bound pay types and the withdrawal
 * options, with list getters that never return null.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import java.util.ArrayList;
import java.util.List;

public class BeanWithdrawList extends ResMsg {
    private int currCoin; // 当前可用金币
    private float currMoney;//当前金额
    private List<BeanPayType> payList;//绑定的支付类型
    private List<BeanVoWithdraw> withdrawList;//提现项列表

    public int getCurrCoin() {
        return currCoin;
    }

    public float getCurrMoney() {
        return currMoney;
    }

    public List<BeanPayType> getPayList() {

        // A null list gives a fresh empty ArrayList that is not stored, so each call returns a new
        // list and items added to it are lost. A non-null list is returned as the shared field
        // itself.
        return payList == null ? new ArrayList<>() : payList;
    }

    public List<BeanVoWithdraw> getWithdrawList() {
        return withdrawList == null ? new ArrayList<>() : withdrawList;
    }

    public void setCurrCoin(int currCoin) {
        this.currCoin = currCoin;
    }

    public void setCurrMoney(float currMoney) {
        this.currMoney = currMoney;
    }

    public void setPayList(List<BeanPayType> payList) {
        this.payList = payList;
    }

    public void setWithdrawList(List<BeanVoWithdraw> withdrawList) {
        this.withdrawList = withdrawList;
    }
}
