/*
 * Withdrawal request of three int ids, written only through setters. Any id that is never set
 * stays 0.
 */
package com.brimelor.video.bean.request;

/**
 * 提现
 */
public class ReqWitdraw {
    private int payId;
    private int type;
    private int withdrawId;

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWithdrawId(int withdrawId) {
        this.withdrawId = withdrawId;
    }
}
