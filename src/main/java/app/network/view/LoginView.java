/*
 * Reports login success, or an error string, in addition to NetLeader's callbacks.
 */
package app.network.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 登录视图接口
 */
public interface LoginView extends NetLeader {
    void onLoginSuccess();

    void showLoginError(String error);
}
