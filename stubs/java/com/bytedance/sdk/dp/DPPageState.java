// Stand-in for the ByteDance content SDK's DPPageState (not served here).
package com.bytedance.sdk.dp;

public enum DPPageState {
    FOREGROUND, BACKGROUND
}
