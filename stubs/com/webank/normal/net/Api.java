// Stand-in for the WeBank face-verification SDK's API list: the base address (set by the host,
// loopback by default) and one entry per call.
package com.webank.normal.net;

public class Api {
    private static volatile String baseUrl = "http://127.0.0.1/";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static class Inner {
        public final String api;
        public final String desc;

        public Inner(String api, String desc) {
            this.api = api;
            this.desc = desc;
        }
    }
}
