/*
 * Event carrying a survey task id and an outcome string for the AI event bus; every instance
 * reports ACTION_KEY as its key.
 */
package com.dortefen.jobb.audit.airoom.eventbus

class AiAuditResultEvent(val surveyTaskId: String, val event: String) : AiBaseEvent {
    override val key: String
        get() = ACTION_KEY

    companion object {
        const val ACTION_KEY = "AiAuditResultEvent"
        const val NORMAL_EXIT = "normal_exit"
        const val RESERVE_MANUAL_SERVICE = "reserve_manual_service"
        const val EXIT_NOW = "exit_now"
    }
}
