package com.zenvelor.wbrtckit.boot.enums;

public enum WBRTCNetworkType {
    UNKNOWN,
    NONE,
    WIFI,
    MOBILE
}
