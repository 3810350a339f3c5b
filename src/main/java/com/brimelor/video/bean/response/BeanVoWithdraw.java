/*
 * Describes one withdrawal option: id, money amount, withdrawn flag, a selection flag, type, coin
 * requirement and ad progress counts. isCan decides whether the option can be withdrawn, and
 * getStatusStr combines that with the withdrawn flag into the label for the option.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanVoWithdraw extends ResMsg {
    private int id; // 提现配置项 id
    private float money; // 可以提现的金额
    private boolean withdrawn; //true 该提现项已经领取
    private boolean isSel; // 是否选中
    private int type; // 提现类型
    private int needCoin; // 需要的金币数
    private int adNum; //   广告总数
    private int successNum; //   做成功的广告数

    public int getNeedCoin() {
        return needCoin;
    }

    public void setNeedCoin(int needCoin) {
        this.needCoin = needCoin;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public boolean isWithdrawn() {
        return withdrawn;
    }

    public void setWithdrawn(boolean withdrawn) {
        this.withdrawn = withdrawn;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 提现状态文字
    public String getStatusStr() {
        if (withdrawn) {
            return "已提现";
        }
        if (isCan()) {
            return "可提现";
        }
        return "未完成";
    }

    // 是否能提现
    public boolean isCan() {
        if (this.withdrawn) {
            return false;
        }

        if (this.successNum == 0 || adNum == 0) {
            return false;
        } else {
            if (successNum >= adNum) {
                return true;
            } else {
                return false;
            }
        }

    }

}
