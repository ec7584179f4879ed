/*
 * Holds string constants for push configuration: key, secret and ID values, two source codes, and
 * the MI app key and ID.
 */
package com.dortefen.client.framework.protoconfig.constant;

public class WPushKey {
    public static final String WPUSH_KEY = "YOUR_WPUSH_KEY";
    public static final String WPUSH_SECRET = "YOUR_WPUSH_SECRET";
    public static final String WPUSH_ID = "YOUR_WPUSH_ID";
    /**
     * Source codes are kept as numeric strings rather than ints.
     */
    public static final String WPUSH_SOURCE_58 = "20001";
    public static final String WPUSH_SOURCE_GANJI = "20003";
    public static final String MI_APP_KEY = "YOUR_MI_APP_KEY";
    public static final String MI_APP_ID = "YOUR_MI_APP_ID";

}
