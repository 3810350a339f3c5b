// Stand-in for the WeChat OpenSDK's BaseResp (a sign-in and pay service that can't be reached here).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public static final int ERR_OK = 0;

    public int errCode;
    public String errStr;

    public abstract int getType();
}
