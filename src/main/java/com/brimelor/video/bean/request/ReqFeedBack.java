/*
 * Feedback submission body with a description, contact text, and two string lists for files and
 * their suffixes. It exposes setters only, so no code here reads the values back.
 */
package com.brimelor.video.bean.request;

import java.util.List;

/**
 * 提交反馈
 */
public class ReqFeedBack {
    private String description;
    private String contact;
    private List<String> fileList;
    private List<String> suffixList;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public void setSuffixList(List<String> suffixList) {
        this.suffixList = suffixList;
    }
}
