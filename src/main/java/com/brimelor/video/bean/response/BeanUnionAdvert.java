/*
 * Groups the BeanAdvert entries of one union id with a prefetch flag, and picks one advert from
 * them by its type.
 */
package com.brimelor.video.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import app.account.AccountStore;

import java.util.List;

public class BeanUnionAdvert extends ResMsg {
    private List<BeanAdvert> adverts;
    private boolean prefetch;
    private int unionId;

    /**
     * Returns null when the AccountStore config switch is off, when the list is null or empty, or
     * when no advert has the type; otherwise it returns the first advert whose getType equals
     * type. Callers must null-check, and an empty BeanUnionAdvert from BeanSpace.getUnionByUid
     * always yields null here.
     */
    public BeanAdvert getAdBytype(int type) {
        if (AccountStore.getInstance().getConfig().isOpen()) {
            List<BeanAdvert> adverts = getAdverts();
            if (adverts == null || adverts.size() == 0) {
                return null;
            }
            for (BeanAdvert advert : adverts) {
                if (type == advert.getType()) {
                    return advert;
                }
            }
            return null;
        }

        return null;
    }

    public List<BeanAdvert> getAdverts() {
        return this.adverts;
    }

    public int getUnionId() {
        return this.unionId;
    }

    public boolean isPrefetch() {
        return this.prefetch;
    }

    public void setAdverts(List<BeanAdvert> adverts) {
        this.adverts = adverts;
    }

    public void setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
    }

    public void setUnionId(int unionId) {
        this.unionId = unionId;
    }
}
