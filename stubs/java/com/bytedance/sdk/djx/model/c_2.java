// Stand-in for the ByteDance drama SDK's obfuscated unlock-report item (not served here), read by proguard/ad/c_2.kt.
package com.bytedance.sdk.djx.model;

public class c_2 {
    public long id;
    public String type;
    public int total;
    public int unlockIndex;
}
