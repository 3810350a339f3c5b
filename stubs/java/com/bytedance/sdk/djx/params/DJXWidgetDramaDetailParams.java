// Stand-in for the ByteDance drama SDK's DJXWidgetDramaDetailParams (not served here): which drama and episode to play.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public final class DJXWidgetDramaDetailParams {
    public final long id;
    public final int index;
    public final DJXDramaDetailConfig config;
    public DJXDramaEnterFrom from;

    public enum DJXDramaEnterFrom {
        DETAILS, FEED_MAIN, HOME_TOP, HOME_MAIN, HISTORY, LIKE, SKIT_MIXED, DRAMA_HISTORY, DRAMA_HOME_RECENTLY_WATCHED
    }

    private DJXWidgetDramaDetailParams(long id, int index, DJXDramaDetailConfig config) {
        this.id = id;
        this.index = index;
        this.config = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(id, index, config);
    }

    /**
     * In this stub, currentDuration and fromGid ignore their argument and only return the params,
     * unlike the drama SDK, which stores them for the player.
     */
    public DJXWidgetDramaDetailParams currentDuration(int durationMs) { return this; }
    public DJXWidgetDramaDetailParams fromGid(String gid) { return this; }
    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) { this.from = from; return this; }
}
