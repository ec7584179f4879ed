/*
 * Common contract for events posted on the AI bus: each event exposes a string key.
 */
package com.dortefen.jobb.audit.airoom.eventbus

interface AiBaseEvent {
    val key: String
}
