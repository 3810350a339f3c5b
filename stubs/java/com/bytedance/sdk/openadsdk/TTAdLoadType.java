// Stand-in for the ByteDance CSJ ad SDK's TTAdLoadType (not served here).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
