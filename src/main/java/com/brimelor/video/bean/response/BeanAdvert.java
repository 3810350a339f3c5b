/*
 * One ad slot entry extending ResMsg: its type, product id, rank, placement id, bidding flag and
 * advertId. placementId starts as "" rather than null, while advertId has no default. ReqReportAd
 * copies advertId and productId from this object when built from one.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanAdvert extends ResMsg {
    private int type;
    private long productId;
    private int rank;//用于排序(以及是否多个代码位(多个代码位就公用))
    private String placementId = "";
    /**
     * Its getter is isIsbiding, formed from the field name as it stands.
     */
    private boolean isbiding ;
    private String advertId;

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public boolean isIsbiding() {
        return isbiding;
    }

    public void setIsbiding(boolean isbiding) {
        this.isbiding = isbiding;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
