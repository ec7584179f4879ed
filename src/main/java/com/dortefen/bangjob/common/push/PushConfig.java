/*
 * Holds fixed push settings as public static constants: a base URL, plus app id and key values for
 * XG and MI.
 */
package com.dortefen.bangjob.common.push;

public class PushConfig {
    public static final String BASE_URL = "https://push.example/misc/";

    public static final long XG_APP_ID = 0L;
    public static final String XG_APP_KEY = "YOUR_XG_APP_KEY";

    public static final String MI_APP_ID = "YOUR_MI_APP_ID";
    public static final String MI_APP_KEY = "YOUR_MI_APP_KEY";
    
    public PushConfig() {
        super();
    }
}
