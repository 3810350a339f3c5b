/*
 * Reward result extending ResMsg with a status flag, a description, a source code, a coin count
 * and a money amount.
 */
package com.brimelor.video.bean.response;

import android.text.TextUtils;

import com.lib.sheriff.mvp.netComponet.ResMsg;

/**
 * 获取奖励结果
 */
public class BeanAward extends ResMsg {

    private boolean status;//1:正常 0：失败
    private String desc;
    private int from;
    private int coin;
    private float money;//金额

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getDesc() {
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty desc yields the fixed
        // failure message instead of a blank. The raw empty value cannot be read through this
        // getter.
        if (TextUtils.isEmpty(desc)){
            return "获取奖励失败";
        }
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
