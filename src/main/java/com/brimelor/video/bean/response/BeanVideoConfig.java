/*
 * Holds video ad settings. Its three int counts start from field initializers of 1, 2 and 5, so an
 * object whose setters are never called still reports those values rather than 0. It also carries
 * an account id and a new-user award switch, which default to 0 and false.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanVideoConfig extends ResMsg {

    /**
     * 每人每条视频可以看多少次广告
     */
    private int adLookNum = 1;


    /**
     * 看广告次数多少，开放视频，默认两次
     */
    private int freeNum = 2;
    /**
     * 间隔多少首歌，放广告，默认五首歌
     */
    private int songAdInterNum = 5;

    /**
     * Declared as a long, so ids beyond the int range fit; it reads 0 until set.
     */
    private long accountId;

    private boolean newUserAward;//是否开启新用户奖励

    public long getAccountId() {
        return accountId;
    }

    public int getAdLookNum() {
        return adLookNum;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public int getSongAdInterNum() {
        return songAdInterNum;
    }

    public boolean isNewUserAward() {
        return newUserAward;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAdLookNum(int adLookNum) {
        this.adLookNum = adLookNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    public void setNewUserAward(boolean newUserAward) {
        this.newUserAward = newUserAward;
    }

    public void setSongAdInterNum(int songAdInterNum) {
        this.songAdInterNum = songAdInterNum;
    }
}
