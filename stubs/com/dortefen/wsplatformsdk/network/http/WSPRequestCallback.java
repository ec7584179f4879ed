// Stand-in for the anti-bot (captcha) SDK's request callback (com.dortefen.wsplatformsdk.network.http).
package com.dortefen.wsplatformsdk.network.http;

public interface WSPRequestCallback {
    void onSuccess(String jsonData);

    void onFailure(String msg);

    void onError(int errorCode, String errorMsg);
}
