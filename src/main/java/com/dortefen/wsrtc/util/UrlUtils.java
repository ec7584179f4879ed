package com.dortefen.wsrtc.util;

public class UrlUtils {
    public enum ENV {
        ONLINE,
        INTEG,
        TEST
    }
}
