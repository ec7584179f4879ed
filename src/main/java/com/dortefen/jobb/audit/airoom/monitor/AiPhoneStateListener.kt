/*
 * Ends the AI room call as soon as the phone goes off-hook and records that exit in the
 * performance trace log.
 */
package com.dortefen.jobb.audit.airoom.monitor

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.dortefen.jobb.audit.airoom.middleware.AiPerformanceTrack
import com.dortefen.jobb.audit.airoom.wrtc.AiWRTCManager

/**
 * 来电挂断
 */
class AiPhoneStateListener : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)
        // Off-hook means a call is active, whether answered or dialed out; ringing and idle states
        // leave the session running.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            AiWRTCManager.hangup()
            AiPerformanceTrack.appendTraceLog("exit:14")
        }
    }
}
