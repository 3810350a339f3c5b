// Stand-in for the ByteDance drama SDK's DJXRewardAdResult (not served here): the app's answer to a custom unlock ad.
package com.bytedance.sdk.djx;

import java.util.Map;

public final class DJXRewardAdResult {
    final boolean verified;

    public DJXRewardAdResult(boolean verified, Map<String, Object> extra) {
        this.verified = verified;
    }
}
