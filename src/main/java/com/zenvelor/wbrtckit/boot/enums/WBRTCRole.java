package com.zenvelor.wbrtckit.boot.enums;

public enum WBRTCRole {
    ANCHOR,
    AUDIENCE
}
