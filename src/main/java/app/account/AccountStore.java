/*
 * Stores the account info, the app config and an ab_show number in the shared SpStore preferences,
 * and hands out one lazily created instance. The getters fall back to a new empty object when
 * nothing is stored, so callers never receive null. The save methods also copy a few fields into
 * MovieConstanc statics so other code can read them without going through the store.
 */
package app.account;

import com.base.lib_movie.bean.MovieConstanc;
import com.brimelor.video.bean.response.BeanAccountInfo;
import com.brimelor.video.bean.response.BeanConfig;

import app.dialog.SpStore;

public class AccountStore {
    public SpStore prefs;
    public static AccountStore instance;
    /**
     * Creates the shared SpStore if none exists yet, then keeps it in prefs for every getter and
     * setter.
     */
    public AccountStore() {
        if (SpStore.instance == null) {
            synchronized (SpStore.class) {
                SpStore.instance = new SpStore();
            }
        }
        prefs = SpStore.instance;
    }
    /**
     * Lazily creates the instance. The second null check inside the lock skips construction when
     * another thread created it while this one waited.
     */
    public static AccountStore getInstance() {
        if (instance == null) {
            synchronized (AccountStore.class) {
                if (instance == null) {
                    instance = new AccountStore();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the int stored under ab_show, or 0 if it was never written.
     */
    public int getAbShow(){
        return prefs.preferences.getInt("ab_show", 0);
    }
    public BeanAccountInfo getAccountInfo() {
        BeanAccountInfo info = prefs.getObject("account_info", BeanAccountInfo.class);
        if (info == null) {
            info = new BeanAccountInfo();
        }
        return info;
    }
    public BeanConfig getConfig() {
        BeanConfig info = prefs.getObject("info_config", BeanConfig.class);
        if (info == null) {
            info = new BeanConfig();
        }
        return info;
    }
    public void setAbShow(int ab_show){
        prefs.preferences.edit().putInt("ab_show", ab_show).apply();
    }
    /**
     * Mirrors the avatar and nickname into MovieConstanc before persisting. Null data clears both
     * to empty strings, and null is still handed to putObject.
     */
    public void saveAccountInfo(BeanAccountInfo data) {
        if(data != null) {
            MovieConstanc.headcover = data.getAvatar();
            MovieConstanc.nickname = data.getNickname();
        } else {
            MovieConstanc.headcover = "";
            MovieConstanc.nickname = "";
        }
        prefs.putObject("account_info", data);
    }
    /**
     * The account id and privacy URL are copied only when both data and its configs are non-null,
     * so an account id of 42 becomes "42". Any other input clears both to empty strings.
     */
    public void saveConfig(BeanConfig data) {
        if(data != null && data.getConfigs() != null) {
            MovieConstanc.accountid = String.valueOf(data.getConfigs().getAccountId());
            MovieConstanc.pricy = data.getPrivacyUrl();
        } else {
            MovieConstanc.accountid = "";
            MovieConstanc.pricy = "";
        }
        prefs.putObject("info_config", data);
    }
}
