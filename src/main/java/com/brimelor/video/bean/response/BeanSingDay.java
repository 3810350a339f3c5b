/*
 * Describes one day of a sign-in row (its label, whether it is signed, whether it is today and a
 * numeric type) and picks the mipmap image for that day.
 */
package com.brimelor.video.bean.response;

import com.brimelor.video.R;
import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanSingDay extends ResMsg {
    private String day;
    private boolean sign;
    private boolean today;
    private int type;

    public String getDay() {
        return day;
    }

    /**
     * A signed day gets sign_red_done whatever its type. Otherwise type 1 and type 2 map to their
     * own images, and any other type, including the default 0, falls back to ic_gold_coin.
     */
    public int getRedRes() {
        if (isSign()) {//已签到
            return R.mipmap.sign_red_done;
        } else {
            if (getType() == 1) {
                return R.mipmap.sign_red_type1;
            } else if (getType() == 2) {
                return R.mipmap.sign_red_type2;

            } else {
                return R.mipmap.ic_gold_coin;
            }
        }
    }

    public int getType() {
        return type;
    }

    public boolean isSign() {
        return sign;
    }

    public boolean isToday() {
        return today;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public void setType(int type) {
        this.type = type;
    }


}
