/*
 * Ad-reward request payload that stamps itself when it is built. The account id comes from
 * AccountStore's current config, and date and time come from the device clock at that moment.
 * Fields that are never set keep their defaults: empty taskId and playName, unionId and spaceId
 * 1002, and from 30. getEId and toString derive text from the stored fields, so later setter calls
 * change what they return.
 */
package com.brimelor.video.bean.request;

import androidx.annotation.NonNull;

import app.account.AccountStore;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReqAdExtraVo implements Serializable {

    private String taskId="";//任务ID
    private long accountId;//用户标识
    private long unionId=1002;//广告联盟ID
    private long spaceId=1002;//广告场景ID
    private long productId;//广告ID
    private String advertId ;//数据唯一ID
    private int from=30;
    private String playName="";
    private int playNum;
    private String date=new SimpleDateFormat("yyyy-MM-dd").format(new Date());//日期,用于每日统计
    private long time=System.currentTimeMillis();

    /**
     * The account id is captured once here, so a later account change is not picked up unless
     * setAccountId is called.
     */
    public ReqAdExtraVo() {
        accountId= AccountStore.getInstance().getConfig().getConfigs().getAccountId();
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getUnionId() {
        return unionId;
    }

    public void setUnionId(long unionId) {
        this.unionId = unionId;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(long spaceId) {
        this.spaceId = spaceId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the creation timestamp as text, for example time 12345 gives "12345". setTime
     * changes the result.
     */
    public String getEId(){
        return  String.valueOf(time);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @NonNull
    @Override
    public String toString() {
        // Because taskId is a String, every + here is string concatenation, not numeric addition.
        // Values join with no separator, so a null advertId appears as "null", and different field
        // values can produce the same text. time is not included.
        return taskId+accountId+unionId+spaceId+productId+advertId+from+playName+playNum+date;
    }
}
