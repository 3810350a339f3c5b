/*
 * Request body that pairs an integer type with an authorization code string.
 */
package com.brimelor.video.bean.request;

/**
 * 支付宝授权码
 */
public class ReqZfbCode {
    private int type;
    private String code;

    public void setType(int type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
