/*
 * Describes a version check result: description text, download URL, whether an update is needed,
 * the target version string, an update type, and two ints named process and loadtype. isClickload
 * starts false and changes only through setClickload.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanVersion extends ResMsg {
    private String desc;
    private String downloadUrl;
    private boolean needUpdate;
    private String updateVersion;
    private int updateType; // 升级类型
    /**
     * process and loadtype have setters beside their getters and no range checks, so nothing here
     * limits process to any range.
     */
    private int process;
    private int loadtype;

    /**
     * This is reset to false on each new instance. Because the field keeps its "is" prefix, its
     * accessors are isClickload and setClickload.
     */
    private boolean isClickload = false; // 是否点击升级

    public int getLoadtype() {
        return loadtype;
    }

    public void setLoadtype(int loadtype) {
        this.loadtype = loadtype;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }


    public String getDesc() {
        return desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isClickload() {
        return isClickload;
    }

    public void setClickload(boolean clickload) {
        isClickload = clickload;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
