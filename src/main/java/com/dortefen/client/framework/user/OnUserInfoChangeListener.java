package com.dortefen.client.framework.user;

import android.content.Context;

/**
 * 用户登录状态变化的回调，由宿主通过ServiceProvider提供
 */
public interface OnUserInfoChangeListener {
    void onAutoLoginFail();

    void onInitTask(Context context);

    void onLoginSuccess(Context context, boolean startIntent, boolean startInitTask);

    void onLogoutFromFramework();

    void onLogoutFromFramework(boolean isKickoutLogin);

    void onZpInfoUpdate();
}
