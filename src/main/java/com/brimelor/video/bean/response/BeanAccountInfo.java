/*
 * Account response filled by deserialization: nickname, avatar and an isLogined flag, on top of
 * the ResMsg fields it extends.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

/**
 * 账号信息
 */
public class BeanAccountInfo extends ResMsg {
    private String nickname;
    private String avatar;
    private boolean isLogined;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isLogined() {
        return isLogined;
    }
}
