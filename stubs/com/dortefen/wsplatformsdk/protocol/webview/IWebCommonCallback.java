// Stand-in for the anti-bot (captcha) SDK's web page callback
// (com.dortefen.wsplatformsdk.protocol.webview): answers to the captcha page's requests.
package com.dortefen.wsplatformsdk.protocol.webview;

public interface IWebCommonCallback {
    void onSuccess(String jsonData);

    void onFailure(String msg);

    void onError(int errorCode, String errorMsg);
}
