/*
 * Holds three strings from a token config (an app id, a pid and a type) with plain accessors and
 * no checks, so each stays null until set.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanTokenConfig extends ResMsg {

    private String appId;
    private String pid;
    private String type;

    public String getAppId() {
        return appId;
    }

    public String getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
