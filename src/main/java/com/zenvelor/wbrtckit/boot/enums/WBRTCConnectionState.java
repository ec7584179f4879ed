package com.zenvelor.wbrtckit.boot.enums;

public enum WBRTCConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    FAILED
}
