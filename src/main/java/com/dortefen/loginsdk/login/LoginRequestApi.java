package com.dortefen.loginsdk.login;

import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.network.PassportApi;

/**
 * 同步的通行证请求，在后台线程调用
 */
public final class LoginRequestApi {
    private LoginRequestApi() {
    }

    /**
     * @param saveLogin 为 false 时只校验账号，不改本地登录态
     */
    public static PassportCommonBean loginWithPassword(String userName, String password, boolean saveLogin,
                                                       String validcode, String vcodekey) throws Exception {
        PassportCommonBean bean = PassportApi.loginWithPassword(userName, password,
                emptyToNull(validcode), emptyToNull(vcodekey), null).executeSync();
        if (saveLogin && bean.getCode() == 0) {
            com.dortefen.loginsdk.model.UserCenter.getUserInstance(
                    com.dortefen.loginsdk.data.LoginConfig.getContext()).saveLogin(bean);
        }
        return bean;
    }

    public static PassportCommonBean bindAccount(String accessToken) throws Exception {
        return PassportApi.bindAccount(accessToken, null).executeSync();
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }
}
