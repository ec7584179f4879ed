package com.zenvelor.wbrtckit.boot.enums;

public enum WBRTCConnectionReason {
    JOIN_SUCCESS,
    LEAVE_ROOM,
    INTERRUPTED,
    JOIN_FAILED,
    NETWORK_CHANGED
}
