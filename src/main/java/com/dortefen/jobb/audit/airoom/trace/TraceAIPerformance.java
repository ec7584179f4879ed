/*
 * Shared string constants for tracing the AI audit room, kept on an interface so implementing
 * classes can use them without qualification: a trace name, exit-reason codes, event names and a
 * log tag.
 */
package com.dortefen.jobb.audit.airoom.trace;

public interface TraceAIPerformance {

    String NAME = "aiAuditRoom";

    /**
     * The exit codes are strings rather than ints and are listed out of numeric order, but each
     * value from "0" to "15", except "4", appears exactly once.
     */
    String OPEN_ROOM_EXIT_CODE = "1";
    String ALERT_DIALOG = "2";
    String BACKGROUND_EXIT_CODE = "3";
    String PHONE_OFF_HOOK = "14";
    String ACCOUNT_KICK_OFF_EXIT_CODE = "9";
    String ACCOUNT_TOKEN_INVALID_EXIT_CODE = "10";
    String SDK_EXIT_CODE = "5";
    String CMD_TIMEOUT_EXIT_CODE = "6";
    String INTERVIEW_TIMEOUT_EXIT_CODE = "7";
    String MANUL_EXIT_CODE = "0";
    String STOP_CONNECTING_EXIT_CODE = "13";
    String SCREEN_OFF_CONNECTING_EXIT_CODE = "12";
    String NO_PERMISSION_EXIT_CODE = "8";
    String NETWORK_ERROR_EXIT_CODE = "11";
    String JOIN_ROOM_FAILED = "15";

    String SEND_JOIN_SEI = "sendJoinSei";
    String AI_PERFORMANCE = "aiAuditPerform";
    String AI_INTERVIEW_LOG_STREAM = "aiAuditStreamLog";

    String TAG = "RemoteAiAudit";
}
