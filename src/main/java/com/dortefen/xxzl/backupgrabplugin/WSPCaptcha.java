/*
 * Thin wrapper that forwards every call to WSPCaptchaClient: init and the console-log switch go
 * through its Companion object, while both token getters go through getInstance().
 */
package com.dortefen.xxzl.backupgrabplugin;

import android.content.Context;

import com.dortefen.wsplatformsdk.WSPCaptchaClient;

public class WSPCaptcha {

    public void init(Context applicationContext) {
        WSPCaptchaClient.Companion.initClient(applicationContext);
    }

    public String getWSPTokenKey() {
        return WSPCaptchaClient.getInstance().getWSPTokenKey();
    }

    /**
     * The env argument is passed through unchanged; which values are valid is left to the client.
     */
    public String getWSPTokenValue(String env) {
        return WSPCaptchaClient.getInstance().getWSPTokenValue(env);
    }

    public void setConsoleLogEnable(boolean enable) {
        WSPCaptchaClient.Companion.setConsoleLogEnable(enable);
    }
}
