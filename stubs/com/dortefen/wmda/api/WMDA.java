/*
 * Stand-in for the WMDA analytics SDK's user settings (an outside analytics service that can't be
 * had here). The values are kept in memory and sent nowhere.
 */
package com.dortefen.wmda.api;

import java.util.HashMap;
import java.util.Map;

public class WMDA {

    private static String userId;
    private static String latitude;
    private static String longitude;
    private static final Map<String, String> US1 = new HashMap<>();

    public static void setUserID(String id) {
        userId = id;
    }

    public static void setUS1(String key, String value) {
        US1.put(key, value);
    }

    public static void setLocation(String lat, String lng) {
        latitude = lat;
        longitude = lng;
    }
}
