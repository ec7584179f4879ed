package com.zenvelor.wbrtckit.boot.enums;

public enum WBRTCAudioRoute {
    SPEAKER,
    EARPIECE,
    HEADSET,
    BLUETOOTH
}
