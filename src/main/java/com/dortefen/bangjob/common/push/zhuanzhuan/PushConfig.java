/*
 * Compile-time push settings: an app id and key for one push channel, a base URL, and the Mi app
 * id and key that `ZCMPushProxy.register(Context)` passes on.
 */
package com.dortefen.bangjob.common.push.zhuanzhuan;

class PushConfig {
    /**
     * 应用id
     */
    public static final long XG_APP_ID = 0L;
    /**
     * 应用密钥
     */
    public static final String XG_APP_KEY = "YOUR_XG_APP_KEY";
    public static final String BASE_URL = "https://push-host.example/misc/";
    public static final String MI_APP_ID = "YOUR_MI_APP_ID";
    public static final String MI_APP_KEY = "YOUR_MI_APP_KEY";
}
