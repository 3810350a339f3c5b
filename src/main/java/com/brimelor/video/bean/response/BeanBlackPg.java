/*
 * Response extending ResMsg that carries one list of package names. The getter returns the stored
 * list itself, or null when it was never set.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import java.util.List;

/**
 * 黑名单包名
 */
public class BeanBlackPg extends ResMsg {
    private List<String> blackPackageList ;

    public List<String> getBlackPackageList() {
        return blackPackageList;
    }

    public void setBlackPackageList(List<String> blackPackageList) {
        this.blackPackageList = blackPackageList;
    }
}
