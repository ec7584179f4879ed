package com.dortefen.bangjob.ganji.authentication;

import android.content.Context;

import com.dortefen.certify.CertifyApp;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

/**
 * 赶集用户的认证SDK：登录成功后用当前用户配置
 */
public class GanjiAuthenticationHelper {
    /**
     * 认证SDK的业务来源：赶集
     */
    private static final String CERTIFY_SOURCE_GANJI = "3";

    /**
     * 认证SDK ID 取登录时下发并存入用户sp的值
     */
    public static void init(Context context) {
        CertifyApp.getInstance().init(CERTIFY_SOURCE_GANJI);
        CertifyApp.getInstance().config(SpManager.getUserSp().getString("AUTH_SDK_INIT_ID"),
                UserHelper.getUid(), UserHelper.getPpu());
    }
}
