/*
 * Static facade that forwards listener registration and event posting to implementations looked up
 * once through ServiceProvider. One implementation handles native events and the other H5/JS
 * notifications.
 */
package com.dortefen.jobb.audit.airoom.eventbus

import com.dortefen.wand.spi.android.ServiceProvider

object AiEventBus {

    /**
     * Resolved when the object is first initialized, and reused by every call below.
     */
    @JvmStatic
    private val eventBus = ServiceProvider.getService(AiEventBusInterface::class.java)

    @JvmStatic
    private val h5EventBus = ServiceProvider.getService(AIH5NotifyInterface::class.java)

    val JS_EVENT_EXIT_AI_REMOTE = "exit_ai_remote"

    @JvmStatic
    fun registerAiIMEvent(listener: AiEventListener?) {
        // A null listener returns early and is never passed to the implementation.
        listener ?: return
        eventBus.registerAiIMEvent(listener)
    }

    @JvmStatic
    fun unregisterAiIMEvent(listener: AiEventListener?) {
        listener ?: return
        eventBus.unregisterAiIMEvent(listener)
    }

    interface AiEventListener {
        fun onNext(eventInfo: String)
    }

    @JvmStatic
    fun postEvent(event: AiBaseEvent) {
        eventBus.postEvent(event)
    }


    interface AiEventBusInterface {
        fun registerAiIMEvent(listener: AiEventListener)
        fun unregisterAiIMEvent(listener: AiEventListener)
        fun postEvent(event: AiBaseEvent)
    }

    interface AIH5NotifyInterface {
        fun postJSEvent(actionKey: String,data:Any?)
    }

    @JvmStatic
    fun postJStEvent(actionKey: String, data: Any?) {
        h5EventBus.postJSEvent(actionKey,data)
    }

}
