package com.dortefen.loginsdk.internal.gateway;

import android.text.TextUtils;

import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.gateway.CarrierAuthService;

/**
 * 运营商一键登录是否可用：配置了一键登录的 appId，且运营商能取号（插有 SIM 卡）
 */
public final class GatewayLoginSwitch {
    private GatewayLoginSwitch() {
    }

    public static boolean isAvailable() {
        LoginSdk.LoginConfig config = LoginSdk.getConfig();
        if (config == null || TextUtils.isEmpty(config.getGatewayLoginAppId())) {
            return false;
        }
        return CarrierAuthService.hasSim();
    }
}
