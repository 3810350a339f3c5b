/*
 * Login token request whose Gson names differ from the Java names. accessToken is written and read
 * as "authToken" and openid as "id", while type keeps its own name. Renaming the Java fields
 * leaves the JSON unchanged; editing the annotations does not.
 */
package com.brimelor.video.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqQQCode {
    @SerializedName("authToken")
    private String accessToken;
    @SerializedName("id")
    private String openid;
    private int type;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
