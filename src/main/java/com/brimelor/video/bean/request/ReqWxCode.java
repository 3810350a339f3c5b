/*
 * Code-exchange request pairing a code string with an oath2Type int. Both stay null or 0 until
 * set, and the empty constructor does nothing else.
 */
package com.brimelor.video.bean.request;

/**
 * 获取微信code
 */
public class ReqWxCode {
    private String code;
    private int oath2Type;
    public ReqWxCode() {
    }

    public String getCode() {
        return code;
    }

    public int getOath2Type() {
        return oath2Type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOath2Type(int oath2Type) {
        this.oath2Type = oath2Type;
    }
}
