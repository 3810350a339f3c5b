// Stand-in for the ByteDance AppLog analytics SDK's InitConfig (not served here).
package com.bytedance.applog;

public class InitConfig {
    final String aid;
    final String channel;
    ILogger logger;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setUriConfig(d.j.b.x.e_2 uriConfig) { }

    public void setLogger(ILogger logger) { this.logger = logger; }

    public void setAbEnable(boolean abEnable) { }

    public void setAutoStart(boolean autoStart) { }
}
