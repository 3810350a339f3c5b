/*
 * Wraps the detail response; PreMvDetail takes info from it and hands that to detailSuccess.
 */
package com.base.lib_movie.bean;

import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanInfoDetail extends ResMsg {
    private BeanDetail info;

    public BeanDetail getInfo() {
        return info;
    }

    public void setInfo(BeanDetail info) {
        this.info = info;
    }
}
