// Stand-in for the ByteDance drama SDK's DJXDramaUnlockInfo (not served here): the app's answer to an unlock request;
// lockCount episodes are unlocked by one ad; cancel ends the flow without an ad.
package com.bytedance.sdk.djx.model;

public final class DJXDramaUnlockInfo {
    public final int lockCount;
    public final boolean cancel;

    public DJXDramaUnlockInfo(long dramaId, int lockCount, DJXDramaUnlockMethod method, boolean noAd, String message, boolean cancel) {
        this.lockCount = lockCount;
        this.cancel = cancel;
    }
}
