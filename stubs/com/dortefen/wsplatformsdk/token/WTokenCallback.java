// Stand-in for the anti-bot (captcha) SDK's token callback (com.dortefen.wsplatformsdk.token).
package com.dortefen.wsplatformsdk.token;

public interface WTokenCallback {
    void callback(String token);
}
