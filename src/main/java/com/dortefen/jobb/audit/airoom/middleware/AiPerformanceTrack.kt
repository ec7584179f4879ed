/*
 * Collects wall-clock timestamps for the stages of joining an AI audit room, plus a running text
 * log, and reports both through ZpTrace. Call reset before a session, the mark methods as stages
 * happen, and track to send the stage times. appendTraceLog accumulates entries that fireTraceLog
 * sends and then clears. All state lives in this singleton and is shared by every caller.
 */
package com.dortefen.jobb.audit.airoom.middleware

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.airoom.utils.TimeUtils

object AiPerformanceTrack {
    const val TAG = "RemoteAiAudit"

    /**
     * Grows with each appendTraceLog call until fireTraceLog or reset clears it.
     */
    private val traceLog = StringBuilder()

    private data class PerformanceData(
        var enterRoomTime: Long = 0,
        var willJoinRoom: Long = 0,
        var joinRoomSuccess: Long = 0,
        var videoConnected: Long = 0,
        var permissionGranted: Long = 0,
        var applyDigitalManSuccess: Long = 0,
        var receiveRemoteFrame: Long = 0,
        var hasDigitalHuman: Boolean? = null
    )

    /**
     * A field still at 0, or hasDigitalHuman still null, means that stage was not marked since the
     * last reset; track sends such values as they are.
     */
    private var performanceData = PerformanceData()

    fun reset() {
        // Replaces the whole object, so every stage time returns to 0 and hasDigitalHuman to null.
        performanceData = PerformanceData()
        traceLog.clear()
    }

    fun markEnterJoinRoom() {
        performanceData.enterRoomTime = System.currentTimeMillis()
    }

    fun markPermissionGranted() {
        performanceData.permissionGranted = System.currentTimeMillis()
    }

    fun markWillJoinRoom() {
        performanceData.willJoinRoom = System.currentTimeMillis()
    }

    fun markJoinRoomSuccess() {
        performanceData.joinRoomSuccess = System.currentTimeMillis()
    }

    fun markVideoConnected() {
        performanceData.videoConnected = System.currentTimeMillis()
    }

    fun markApplyDigitalManSuccess(hasDigitalHuman: Boolean) {
        performanceData.hasDigitalHuman = hasDigitalHuman
        performanceData.applyDigitalManSuccess = System.currentTimeMillis()
    }

    fun markReceiveRemoteFrame() {
        performanceData.receiveRemoteFrame = System.currentTimeMillis()
    }

    /**
     * Reads performanceData without clearing it, so calling track twice sends the same values
     * unless reset runs between.
     */
    fun track(context: ITracePage) {
        ZpTrace.build(context, "aiAuditRoom", "aiAuditPerform")
            .withExtMap(mapOf(
                "step_enterRoom" to performanceData.enterRoomTime,
                "step_permission" to performanceData.permissionGranted,
                "step_willJoinRoom" to performanceData.willJoinRoom,
                "step_joinRoomSuccess" to performanceData.joinRoomSuccess,
                "step_calledDidJoined" to performanceData.videoConnected,
                "step_applyDigitalManSuccess" to performanceData.applyDigitalManSuccess,
                "step_receiveRemoteFrame" to performanceData.receiveRemoteFrame,
                "has_digital_human" to performanceData.hasDigitalHuman.toString()
            ))
            .trace()
    }

    fun appendTraceLog(message: String) {
        val time = TimeUtils.getDateFromTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS")
        // Each entry ends with four dashes so that concatenated entries stay separable in the
        // single log string.
        val timedMessage = "${time}--${message}----"

        traceLog.append(timedMessage)
        Logger.d(TAG, timedMessage)
    }

    fun fireTraceLog(context: ITracePage) {
        ZpTrace.build(context, "aiAuditRoom", "aiAuditStreamLog")
            .withExtMap(mapOf("aiAuditStreamLog" to traceLog.toString()))
            .trace()

        // Cleared after sending, so the next fire reports only entries appended since this call.
        traceLog.clear()
    }

}
