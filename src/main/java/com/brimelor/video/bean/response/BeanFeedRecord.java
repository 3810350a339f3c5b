/*
 * Holds one feedback record with plain getters and setters and no logic: a list of file strings, a
 * description, an answer, a contact string, and two time strings kept as received. It extends
 * ResMsg, so it also carries whatever that base class defines.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import java.util.List;

public class BeanFeedRecord extends ResMsg{
    /**
     * getFileList returns this field as is, so it is null if never set and the caller shares the
     * same list.
     */
    private List<String> fileList;
    private String description;
    private String answer;
    private String contact;
    private String addTime;
    private String dealTime;

    public String getAddTime() {
        return addTime;
    }

    public String getAnswer() {
        return answer;
    }

    public String getContact() {
        return contact;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }
}
