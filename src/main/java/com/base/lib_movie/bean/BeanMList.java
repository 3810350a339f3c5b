/*
 * Wraps the movie list response: the ResMsg fields plus the page of BeanLItem entries that
 * PreMvList passes to listSuccess.
 */
package com.base.lib_movie.bean;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import java.util.List;

public class BeanMList extends ResMsg {
    private List<BeanLItem> list;

    public List<BeanLItem> getList() {
        return list;
    }

    public void setList(List<BeanLItem> list) {
        this.list = list;
    }
}
