// Stand-in for the ByteDance drama SDK's DJXDramaLog (not served here): one home-page event, logged on upload.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;

public final class DJXDramaLog {
    private final DramaEvent event;
    private DJXDrama drama;

    public enum DramaEvent { APP_ACTIVATE, CLIENT_SHOW, ENTER_CATEGORY, STAY_CATEGORY }

    private DJXDramaLog(DramaEvent event) {
        this.event = event;
    }

    public static DJXDramaLog obtain(DramaEvent event) {
        return new DJXDramaLog(event);
    }

    public void setDrama(DJXDrama drama) {
        this.drama = drama;
    }

    @Override
    public String toString() {
        return event + (drama == null ? "" : " drama=" + drama.id);
    }
}
