// Stand-in for the anti-bot (captcha) SDK's client of its verification server
// (com.dortefen.wsplatformsdk.network.WSPHttpControl). That server is an outside service with no
// stand-in on this machine: every register and check request reports a failure to its callback.
package com.dortefen.wsplatformsdk.network;

import com.dortefen.wsplatformsdk.network.http.WSPRequestCallback;

public final class WSPHttpControl {
    private static final String NO_SERVER = "no verification server";

    public static void antibotRegister(int verifyType, String sceneRange, String serilId,
                                       String extend, WSPRequestCallback callback) {
        callback.onFailure(NO_SERVER);
    }

    public static void antibotCheck(String registerCn, String namespace, String verifyData,
                                    String extend, WSPRequestCallback callback) {
        callback.onFailure(NO_SERVER);
    }
}
