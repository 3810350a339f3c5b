/*
 * Describes one ad space: button text, a delay in seconds, a prompt mode, its id and a list of
 * BeanUnionAdvert read from the "unionAdverts" key through Gson's SerializedName, plus a lookup by
 * union id gated on AccountStore's config switch.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import app.account.AccountStore;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanSpace extends ResMsg {
    private String buttonText;
    private int delaySecond;
    private int promptMode;
    private int spaceId;
    @SerializedName("unionAdverts")
    private List<BeanUnionAdvert> unionAdverts;

    public String getButtonText() {
        return this.buttonText;
    }

    public int getDelaySecond() {
        return this.delaySecond;
    }

    public int getPromptMode() {
        return this.promptMode;
    }

    public int getSpaceId() {
        return this.spaceId;
    }

    public List<BeanUnionAdvert> getUnionAdverts() {
        return this.unionAdverts;
    }

    /**
     * Never returns null. When the switch is off, the list is null or empty, or no id matches, it
     * returns a fresh empty BeanUnionAdvert, so callers can chain into it without a check. With
     * entries of ids 3 and 5, asking for 5 returns the second entry and asking for 7 returns a new
     * object.
     */
    public BeanUnionAdvert getUnionByUid(int unionId) {
        if (AccountStore.getInstance().getConfig().isOpen()) {
            List<BeanUnionAdvert> unionAdverts = getUnionAdverts();
            if (unionAdverts != null) {
                if (unionAdverts.size() == 0) {
                    return new BeanUnionAdvert();
                }
                // The first match wins, so a later entry with the same union id is never reached.
                for (BeanUnionAdvert unionAdvert : unionAdverts) {
                    if (unionAdvert.getUnionId() == unionId) {
                        return unionAdvert;
                    }
                }
            }
            return new BeanUnionAdvert();
        }
        return new BeanUnionAdvert();
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDelaySecond(int delaySecond) {
        this.delaySecond = delaySecond;
    }

    public void setPromptMode(int promptMode) {
        this.promptMode = promptMode;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public void setUnionAdverts(List<BeanUnionAdvert> unionAdverts) {
        this.unionAdverts = unionAdverts;
    }
}
