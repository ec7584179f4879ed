package com.dortefen.wsrtc.util;

public class Constants {
    public enum CALL_STATE {
        WRTC_CALL_STATE_IDLE,
        WRTC_CALL_STATE_CALLING,
        WRTC_CALL_STATE_RINGING,
        WRTC_CALL_STATE_COMMUNICATION,
        WRTC_CALL_STATE_FINISHED
    }
}
