/*
 * Sign-in request carrying only a date string, set through its single setter.
 */
package com.brimelor.video.bean.request;

/**
 * 签到
 */
public class ReqSign {
    private String date;

    public void setDate(String date) {
        this.date = date;
    }
}
