/*
 * Write-only request body: a list request sets cId and page, a detail request sets id, and any
 * field left unset is serialized as 0.
 */
package com.base.lib_movie.bean;

/**
 * Body of the movie list (cId, page) and detail (id) requests.
 */
public class ReqMovie {
    private int id;
    private int cId;
    private int page;

    public void setId(int id) {
        this.id = id;
    }

    public void setcId(int cId) {
        this.cId = cId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
