/*
 * Exception carrying a non-OK response, with its message taken from the response's msg so handlers
 * can inspect the code.
 */
package com.lib.sheriff.mvp.netComponet;

/** A response whose code is not OK. */
public class ApiException extends Exception {
    private final ResData response;

    public ApiException(ResData response) {
        super(response.getMsg());
        this.response = response;
    }

    public ResData getResponse() {
        return response;
    }
}
