/*
 * Describes one withdrawal record (amount, a numeric status and an end time string) and maps the
 * status to a color resource and a label using the same three codes.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.R;
import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanWithdrawRecord extends ResMsg {
    private float withdrawMoney;//提现金额
    private int status;//提现状态
    private String endTime; // 提现时间

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status 1 gives status_done, 2 gives status_checking and 0 gives status_failed; any other
     * value keeps the starting R.color.black. These colors come from the library's R class
     * imported here, not the app's own R.
     */
    public int getStatusColorRes() {
        int colorRes = R.color.black;
        if (status == 1) {
            colorRes = R.color.status_done;
        } else if (status == 2) {
            colorRes = R.color.status_checking;
        } else if (status == 0) {
            colorRes = R.color.status_failed;
        }
        return colorRes;
    }

    /**
     * An unknown status gives an empty string, while getStatusColorRes still returns a color for
     * it.
     */
    public String getStatusName() {
        // The codes here must match those in getStatusColorRes so that each known color stays
        // paired with its label.
        String name = "";
        if (status == 1) {
            name = "已到账";
        } else if (status == 2) {
            name = "审核中";
        } else if (status == 0) {
            name = "提现失败";
        }
        return name;
    }

    public float getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWithdrawMoney(float withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }
}
