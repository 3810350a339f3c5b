/*
 * Immutable holder for one decoded response envelope. Callers compare getCode() with OK to tell
 * success from a failure the server reports, whatever data holds.
 */
package com.lib.sheriff.mvp.netComponet;

/** Response envelope {"code":..,"msg":..,"data":..}; code 200 means OK. */
public class ResData<T> {
    public static final int OK = 200;

    private int code;
    private String msg;
    private T data;

    public ResData(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
