/*
 * Holds fixed string constants for push setup: an ID, secret and key for WPUSH, two WPUSH source
 * codes, and an app ID and key under the MI prefix.
 */
package com.dortefen.bangjob.common.push.wpush;

public class PushConfig {
    public static final String WPUSH_ID = "YOUR_WPUSH_ID";
    public static final String WPUSH_SOURCE_58 = "20001";
    public static final String WPUSH_SOURCE_GANJI = "20003";
    public static final String WPUSH_SECRET = "YOUR_WPUSH_SECRET";
    public static final String WPUSH_KEY = "YOUR_WPUSH_KEY";

    public static final String MI_APP_ID="YOUR_MI_APP_ID";
    public static final String MI_APP_KEY="YOUR_MI_APP_KEY";
}
