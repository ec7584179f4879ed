// Stand-in for the anti-bot (captcha) SDK's token source (com.dortefen.wsplatformsdk.token), which
// encrypts a device token in its native library. That library is not here: it answers no token.
package com.dortefen.wsplatformsdk.token;

public class WSPTokenProxy {
    public void getEncryptToken(String namespace, WTokenCallback callback) {
        if (callback != null) {
            callback.callback(null);
        }
    }
}
