/*
 * Reward-claim request holding the ad task, product, play count and amount. Only date and spaceId
 * get values on construction: the device's current day as yyyy-MM-dd, and 1002. The other fields
 * stay null or 0 until the caller sets them.
 */
package com.brimelor.video.bean.request;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 获取奖励
 */
public class ReqAward {
    private String taskId;
    private long productId;
    private int from;
    private String advertId;
    private long spaceId=1002;//广告场景ID
    private String playName;
    private int num;//金币或现金数量
    private int playNum;//当前播放次数
    /**
     * Nothing here fills this field, so each claim needs setTime with a new value; otherwise it
     * stays 0.
     */
    private long time;//用户自定义生成，用于每次激励数据唯一
    /**
     * Fixed at construction with the default locale and time zone, so an object built before
     * midnight and used after it still carries the earlier day.
     */
    private String date=new SimpleDateFormat("yyyy-MM-dd").format(new Date());//日期,用于每日统计

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(long spaceId) {
        this.spaceId = spaceId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
