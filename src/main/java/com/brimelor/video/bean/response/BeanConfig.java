/*
 * App configuration response extending ResMsg. It holds ad, notification and refresh intervals, ad
 * spaces and unions, login token entries, withdrawal info and feature flags. Several fields start
 * non-zero or true, for example arousalCounts 100, firstOpenInterval 3, refreshInterval 1200 and
 * isOpen true, and keep those values whenever nothing overwrites them. The lookup helpers scan
 * accessTokenConfig or spaces in list order, stop at the first match, and fall back when the list
 * is null, empty or has no match. getConfigs and getPrivacyUrl also substitute a value when their
 * field is missing.
 */
package com.brimelor.video.bean.response;

import android.text.TextUtils;

import com.lib.sheriff.constant.ApiConstant;
import com.lib.sheriff.mvp.netComponet.ResMsg;

import app.account.AccountStore;

import java.util.List;

/**
 * 获取配置(解析出来字段与接口字段一样即可)
 */
public class BeanConfig extends ResMsg {
    private List<BeanTokenConfig> accessTokenConfig;//token配置 一般为授权登录的appID
    private int adInterval;//  广告间隔（秒）(用于控制信息流等广告倒计时等)  Runtime free use
    private int arousalCounts = 100;// 唤醒上限次数
    private int arousalNotificationInterval;//推送弹窗间隔周期（min）
    private List<BeanArousal> arousals;//功能支持通知列表
    private String configVersion;// 配置默认获取的配置参数版本
    private int firstOpenInterval = 3;//第一次打开视频页(相对应插屏广告弹窗周期:视频页) ）
    private long lastupdateTime;  //用于判断是否登陆设备多次/
    private int notificationInterval;//商店评分间隔周期（min）
    private List<BeanSpace> spaces;// 广告场景列表  free use
    private List<BeanUnion> unions;//广告联盟列表  free use
    private int useingInterval;//开屏弹层间隔(每天第一次打开app显示开屏弹窗  其他时候显示)
    private String privacyUrl;//隐私政策
    private boolean isHide = true;// 是否隐藏敏感 free use
    private int stayInterval = 5; // 停留时间（s）  Runtime free use
    private int linkId;//点击链接白名单 Runtime free use
    private BeanVideoConfig configs;

    private int refreshInterval = 1200;
    private int syncInterval = 1;
    private boolean isOpen= true;
    private boolean isReportInfo;
    private int splashAdInterval=5;
    private boolean process_manage =true;
    /**
     * isHide and isHideSensitive are separate fields with separate accessors (isHide/setHide and
     * isHideSensitive/setHideSensitive). Setting one does not change the other.
     */
    private boolean isHideSensitive =true;

    private BeanWithdraw withdrawInfo;
    private BeanSpaceApp spaceApp;
    private boolean isOpenLaunch;
    private int arousalInterval=1;

    /**
     * Returns the first entry whose type string equals "40". It returns null, not an empty object,
     * when the list is null or empty or no entry matches, so callers must check for null.
     */
    public BeanTokenConfig getAliPayConfig() {
        List<BeanTokenConfig> configs = getAccessTokenConfig();
        if (configs == null || configs.size() == 0) {
            return null;
        }
        for (BeanTokenConfig accessTokenConfig : configs) {
            // The match is an exact string comparison, so a type of "40" matches but "040" or "
            // 40" does not.
            if (accessTokenConfig.getType().equals("40")) {
                return accessTokenConfig;
            }
        }
        return null;
    }

    //获取QQ的appId
    public String getQQAppId() {
        // Matches type "20" and returns that entry's appId. It returns "" rather than null when
        // the list is null or empty or nothing matches, so callers can test the result with
        // isEmpty.
        List<BeanTokenConfig> configs = getAccessTokenConfig();
        if (configs == null || configs.size() == 0) {
            return "";
        }
        for (BeanTokenConfig accessTokenConfig : configs) {
            if (accessTokenConfig.getType().equals("20")) {
                return accessTokenConfig.getAppId();
            }
        }
        return "";
    }

    /**
     * Same scan with type "10". getWxPayConfig matches the same "10" entry, so both use the first
     * entry of that type; this method returns its appId and the other returns the whole entry.
     */
    public String getWxAppId() {
        List<BeanTokenConfig> configs = getAccessTokenConfig();
        if (configs == null || configs.size() == 0) {
            return "";
        }
        for (BeanTokenConfig accessTokenConfig : configs) {
            if (accessTokenConfig.getType().equals("10")) {
                return accessTokenConfig.getAppId();
            }
        }
        return "";
    }

    /**
     * First checks isOpen on the config held by AccountStore, not on this instance's own field, so
     * a closed stored config makes every sid miss. Every miss returns a fresh empty BeanSpace and
     * never null: closed, null or empty list, or no equal spaceId. For example, sid 5 against
     * spaces with ids 3 and 7 gives a new BeanSpace.
     */
    public BeanSpace getSpaceBySid(int sid) {
        boolean open = AccountStore.getInstance().getConfig().isOpen;
        if (!open){
            return new BeanSpace();
        }
        List<BeanSpace> spaces = getSpaces();
        if (spaces == null || spaces.size()==0){
            return new BeanSpace();
        }
        for (BeanSpace space : spaces) {
            if (space.getSpaceId()==sid){
                return space;
            }
        }
        return new BeanSpace();
    }

    public boolean isOpenLaunch() {
        return isOpenLaunch;
    }

    /**
     * The setter drops the is prefix of the field, as do setOpen, setHide, setReportInfo and
     * setHideSensitive.
     */
    public void setOpenLaunch(boolean openLaunch) {
        isOpenLaunch = openLaunch;
    }

    /**
     * Returns null when nothing matches, unlike the appId getters, which return "".
     */
    public BeanTokenConfig getWxPayConfig() {
        List<BeanTokenConfig> configs = getAccessTokenConfig();
        if (configs == null || configs.size() == 0) {
            return null;
        }
        for (BeanTokenConfig accessTokenConfig : configs) {
            if (accessTokenConfig.getType().equals("10")) {
                return accessTokenConfig;
            }
        }
        return null;
    }

    public boolean isHideSensitive() {
        return isHideSensitive;
    }

    public void setHideSensitive(boolean hideSensitive) {
        isHideSensitive = hideSensitive;
    }

    public int getSplashAdInterval() {
        return splashAdInterval;
    }

    public void setSplashAdInterval(int splashAdInterval) {
        this.splashAdInterval = splashAdInterval;
    }

    public BeanVideoConfig getConfigs() {
        // Lazily creates an empty BeanVideoConfig and keeps it in the field, so this never returns
        // null and later calls return the same object.
        if (configs == null) {
            configs = new BeanVideoConfig();
        }
        return configs;
    }

    public void setConfigs(BeanVideoConfig configs) {
        this.configs = configs;
    }

    public String getPrivacyUrl() {
        // TextUtils.isEmpty treats null and "" alike. The stored privacyUrl is replaced only in
        // those two cases, by an address built through ApiConstant.backend with a fixed id
        // fragment appended.
        if (!TextUtils.isEmpty(privacyUrl))
            return privacyUrl;
        return ApiConstant.backend("http://agreement.example/") + "#/?id=000000000000000000000000";
    }
    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public List<BeanTokenConfig> getAccessTokenConfig() {
        return accessTokenConfig;
    }

    public void setAccessTokenConfig(List<BeanTokenConfig> accessTokenConfig) {
        this.accessTokenConfig = accessTokenConfig;
    }

    public int getLinkId() {
        return linkId;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public int getAdInterval() {
        return adInterval;
    }

    public void setAdInterval(int adInterval) {
        this.adInterval = adInterval;
    }

    public int getArousalCounts() {
        return arousalCounts;
    }

    public void setArousalCounts(int arousalCounts) {
        this.arousalCounts = arousalCounts;
    }

    public int getArousalNotificationInterval() {
        return arousalNotificationInterval;
    }

    public void setArousalNotificationInterval(int arousalNotificationInterval) {
        this.arousalNotificationInterval = arousalNotificationInterval;
    }

    public List<BeanArousal> getArousals() {
        return arousals;
    }

    public void setArousals(List<BeanArousal> arousals) {
        this.arousals = arousals;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public int getFirstOpenInterval() {
        return firstOpenInterval;
    }

    public void setFirstOpenInterval(int firstOpenInterval) {
        this.firstOpenInterval = firstOpenInterval;
    }

    public long getLastupdateTime() {
        return lastupdateTime;
    }

    public void setLastupdateTime(long lastupdateTime) {
        this.lastupdateTime = lastupdateTime;
    }

    public int getNotificationInterval() {
        return notificationInterval;
    }

    public void setNotificationInterval(int notificationInterval) {
        this.notificationInterval = notificationInterval;
    }

    public List<BeanSpace> getSpaces() {
        return spaces;
    }

    public void setSpaces(List<BeanSpace> spaces) {
        this.spaces = spaces;
    }

    public List<BeanUnion> getUnions() {
        return unions;
    }

    public void setUnions(List<BeanUnion> unions) {
        this.unions = unions;
    }

    public int getUseingInterval() {
        return useingInterval;
    }

    public void setUseingInterval(int useingInterval) {
        this.useingInterval = useingInterval;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public int getStayInterval() {
        return stayInterval;
    }

    public void setStayInterval(int stayInterval) {
        this.stayInterval = stayInterval;
    }

    public int getSyncInterval() {
        return syncInterval;
    }

    public void setSyncInterval(int syncInterval) {
        this.syncInterval = syncInterval;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isReportInfo() {
        return isReportInfo;
    }

    public void setReportInfo(boolean reportInfo) {
        isReportInfo = reportInfo;
    }

    public boolean isProcess_manage() {
        return process_manage;
    }

    public void setProcess_manage(boolean process_manage) {
        this.process_manage = process_manage;
    }

    public BeanWithdraw getWithdrawInfo() {
        return withdrawInfo;
    }

    public void setWithdrawInfo(BeanWithdraw withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
    }

    public BeanSpaceApp getSpaceApp() {
        return spaceApp;
    }

    public void setSpaceApp(BeanSpaceApp spaceApp) {
        this.spaceApp = spaceApp;
    }

    public int getArousalInterval() {
        return arousalInterval;
    }

    public void setArousalInterval(int arousalInterval) {
        this.arousalInterval = arousalInterval;
    }
}
