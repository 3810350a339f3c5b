// Stand-in for the ByteDance content SDK's DPUser (not served here).
package com.bytedance.sdk.dp;

public final class DPUser {
    long userId;

    public DPUser setUserId(long userId) {
        this.userId = userId;
        return this;
    }
}
