/*
 * Request body with a phone and a code, each set separately before it is sent.
 */
package com.brimelor.video.bean.request;

/**
 * 短信验证码 / 手机绑定
 */
public class ReqSmsCode {
    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
