// Stand-in for the ByteDance drama SDK's DJXDramaUnlockAdMode (not served here).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON, MODE_SPECIFIC
}
