/*
 * Ad-event report. Build it from the ad identity, then call an event method to set eventType,
 * status and any error or ecpm. eventType stays -1 and status false until one of these methods
 * runs. Each event method overwrites only the fields it names, so earlier values survive when an
 * instance is reused.
 */
package com.brimelor.video.bean.request;

import com.brimelor.video.bean.response.BeanAdvert;

import java.io.Serializable;

public class ReqReportAd implements Serializable {

    //1.adShowFail(int code, String msg) adShowSuccess(String ecpm)<eventType 0>
    //2.adLoadSuccess() adLoadFail(int code, String msg) <eventType 2>
    //3.adClick() <eventType 1>
    private int  eventType  = -1;//事件类型>>显示 0>>点击 1> 加载2
    private String    ecpm = "0";
    private boolean   status = false;
    private String    advertId;
    private long productId;
    private int spaceId;
    private int unionId;
    private int errorCode;
    private String errorReason;


    /**
     * A null advert leaves advertId null and productId 0, while spaceId and unionId are still
     * taken from the arguments.
     */
    public ReqReportAd(BeanAdvert advert, int spaceId, int unionId) {
        if (advert!=null) {
            advertId = advert.getAdvertId();
            productId = advert.getProductId();
        }
        this.spaceId = spaceId;
        this.unionId = unionId;
    }

    /**
     * Uses fixed values instead of reading a BeanAdvert: productId 0, spaceId 1003 and unionId
     * 1001.
     */
    public ReqReportAd(String advertId) {
        this.advertId = advertId;
        productId = 0;
        spaceId = 1003;
        unionId = 1001;
    }


    /**
     * A click is always reported with status true and leaves ecpm and the error fields as they
     * were.
     */
    public void adClick() {
        this.status = true;
        this.eventType = 1;
    }

    public void adLoadFail(int code, String msg) {
        status = false;
        this.errorCode = code;
        this.errorReason = msg;
        this.eventType = 2;
    }

    /**
     * The success calls leave errorCode and errorReason untouched, so an instance reused after a
     * failure still carries the earlier error values.
     */
    public void adLoadSuccess() {
        this.status = true;
        this.eventType = 2;
    }

    public void adShowFail(int code, String msg) {
        status = false;
        this.errorCode = code;
        this.errorReason = msg;
        this.eventType = 0;
    }

    /**
     * ecpm changes only here; every other event reports the initial "0" unless setEcpm is called.
     */
    public void adShowSuccess(String ecpm) {
        status = true;
        this.ecpm = ecpm;
        this.eventType = 0;
    }

    public int getUnionId() {
        return unionId;
    }

    public void setUnionId(int unionId) {
        this.unionId = unionId;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }


    public int getEventType() {
        return eventType;
    }


    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }
}
