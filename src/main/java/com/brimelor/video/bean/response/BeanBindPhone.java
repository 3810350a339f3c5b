/*
 * Phone-binding response extending ResMsg with one duplicateBind flag, which is false unless set.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

/**
 * 绑定返回类
 */
public class BeanBindPhone extends ResMsg {
    private boolean duplicateBind;//true:存在

    public boolean isDuplicateBind() {
        return duplicateBind;
    }

    public void setDuplicateBind(boolean duplicateBind) {
        this.duplicateBind = duplicateBind;
    }
}
