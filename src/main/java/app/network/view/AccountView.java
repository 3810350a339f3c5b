/*
 * Callback contract for screens that show account info and react to an account refresh, in
 * addition to NetLeader's events.
 */
package app.network.view;

import com.brimelor.video.bean.response.BeanAccountInfo;
import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 账户信息视图接口
 */
public interface AccountView extends NetLeader {
    void showAccountInfo(BeanAccountInfo info);

    void onAccountRefresh();
}
