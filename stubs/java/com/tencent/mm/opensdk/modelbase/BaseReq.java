// Stand-in for the WeChat OpenSDK's BaseReq (a sign-in and pay service that can't be reached here).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
