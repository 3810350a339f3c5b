/*
 * Wraps the category response: the ResMsg fields plus the parent category list that PreMvCatList
 * passes to listSuccess.
 */
package com.base.lib_movie.bean;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import java.util.List;

public class BeanCatList extends ResMsg {
    private List<BeanParenCat> list;

    public List<BeanParenCat> getList() {
        return list;
    }

    public void setList(List<BeanParenCat> list) {
        this.list = list;
    }
}
