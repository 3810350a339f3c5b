/*
 * Shows a phone string and enables or disables the submit control.
 */
package app.network.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;

/**
 * 个人资料视图接口
 */
public interface ProfileView extends NetLeader {
    void showPhone(String phone);

    void setSubmitEnabled(boolean enabled);
}
