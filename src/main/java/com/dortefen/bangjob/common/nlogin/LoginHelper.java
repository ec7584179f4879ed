package com.dortefen.bangjob.common.nlogin;

import android.app.Activity;
import android.content.Context;

import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.LoginClient;

/**
 * 登录页用到的登录入口：登录动作交给框架的 LoginHelper 和登录 SDK，页面状态和上次账号存在 MMKV
 */
public class LoginHelper {

    private LoginHelper() {
    }

    public static void registerCallback(LoginCallback callback) {
        LoginClient.register(callback);
    }

    public static void unregisterCallback(LoginCallback callback) {
        LoginClient.unregister(callback);
    }

    /**
     * 登录 SDK 登录成功后，按 SDK 中的账号信息建好当前用户
     */
    public static void loadUser() {
        com.dortefen.client.framework.user.login.wuba.LoginHelper.prepareUser();
    }

    public static void login(Context context) {
        UserComponent.startLoginActivity(context);
    }

    public static void launchRegister(Context context) {
        com.dortefen.client.framework.user.login.wuba.LoginHelper.launchRegister(context);
    }

    public static void launchUpdatePassword(Context context) {
        com.dortefen.client.framework.user.login.wuba.LoginHelper.launchUpdatePassword(context);
    }

    public static void requestLoginForQQ(Context context) {
        com.dortefen.client.framework.user.login.wuba.LoginHelper.requestLoginForQQ(context);
    }

    public static void requestLoginForWX(Context context) {
        com.dortefen.client.framework.user.login.wuba.LoginHelper.requestLoginForWX(context);
    }

    public static void requestLoginForWB(Context context) {
        com.dortefen.client.framework.user.login.wuba.LoginHelper.requestLoginForWB(context);
    }

    public static boolean requestLoginWithAccountPassword(Activity context, String userName, String password) {
        return com.dortefen.client.framework.user.login.wuba.LoginHelper.requestLoginWithAccountPassword(context, userName, password);
    }

    public static int getLoginPageState() {
        return UserComponent.getLoginPageState();
    }

    public static void setLoginPageState(int state) {
        UserComponent.setLoginPageState(state);
    }

    public static String getLastPhoneNum() {
        return UserComponent.getLastPhoneNum();
    }

    public static void saveLastPhoneNum(String phoneNum) {
        UserComponent.saveLastPhoneNum(phoneNum);
    }

    public static String getLastAccountName() {
        return MMKVHelper.getKV().decodeString(UserComponent.LAST_ACCOUNT_NAME, "");
    }

    public static void saveLastAccountName(String accountName) {
        MMKVHelper.getKV().encode(UserComponent.LAST_ACCOUNT_NAME, accountName);
    }
}
