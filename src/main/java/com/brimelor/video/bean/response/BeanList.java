/*
 * Generic response wrapper whose list field holds the payload items of type T.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import java.util.List;

public class BeanList<T> extends ResMsg {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
