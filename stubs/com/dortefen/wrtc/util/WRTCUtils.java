// Stand-in for the RTC SDK's call-state constants (com.dortefen.wrtc.util), an outside call engine.
package com.dortefen.wrtc.util;

public class WRTCUtils {
    public enum CALL_STATE {
        WRTC_CALL_STATE_RINGTONE,
        WRTC_CALL_STATE_COMMUNICATION
    }
}
