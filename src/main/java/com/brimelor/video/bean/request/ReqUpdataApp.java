/*
 * Update-result request holding one downloaded flag, which can only be set.
 */
package com.brimelor.video.bean.request;

/**
 * 更新app返回值
 */
public class ReqUpdataApp {
    private boolean downloaded;

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
