package com.dortefen.loginsdk.network;

import com.dortefen.loginsdk.data.ReqExtendParamsServiceImpl;
import com.dortefen.loginsdk.external.LoginSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 打开通行证网页时带在地址上的公共参数
 */
public final class NetworkConfig {
    private NetworkConfig() {
    }

    public static Map<String, String> getUrlParams() {
        Map<String, String> params = new HashMap<>(ReqExtendParamsServiceImpl.INSTANCE.getReqParams());
        LoginSdk.LoginConfig config = LoginSdk.getConfig();
        if (config != null && config.getProductId() != null) {
            params.put("source", config.getProductId());
        }
        params.put("os", "android");
        return params;
    }
}
