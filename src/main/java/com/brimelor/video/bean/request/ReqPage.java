/*
 * Paging request body whose only field, page, is set before the request is sent.
 */
package com.brimelor.video.bean.request;

/**
 * 分页请求
 */
public class ReqPage {
    private int page;

    public void setPage(int page) {
        this.page = page;
    }
}
