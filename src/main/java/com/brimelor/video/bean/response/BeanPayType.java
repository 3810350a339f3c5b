/*
 * Payment method entry from the server. id, type, name and isBind come from the response, and
 * isSel is the only field the client changes, to mark the chosen method.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

/**
 * 支付类型 (type 30 微信, 40 支付宝)
 */
public class BeanPayType extends ResMsg {
    private int id;
    private int type;
    private String name;
    private boolean isBind; // 是否已绑定
    private boolean isSel; // 是否选中

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isBind() {
        return isBind;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}
