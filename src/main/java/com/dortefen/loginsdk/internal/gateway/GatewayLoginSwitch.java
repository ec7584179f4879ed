package com.dortefen.loginsdk.internal.gateway;

import android.text.TextUtils;

import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;

/**
 * 运营商一键登录是否可用：配置了一键登录的 appId，且能取到本机号码
 */
public final class GatewayLoginSwitch {
    private GatewayLoginSwitch() {
    }

    public static boolean isAvailable() {
        LoginSdk.LoginConfig config = LoginSdk.getConfig();
        if (config == null || TextUtils.isEmpty(config.getGatewayLoginAppId())) {
            return false;
        }
        final boolean[] available = {false};
        LoginClient.prefetchPhoneInfo(bean -> available[0] = bean.getCode() == 0);
        return available[0];
    }
}
