/*
 * Connects the AI audit room to the app's RxBus. The first registered listener starts one
 * main-thread subscription to the AI_AUDIT_CMD key, whose events are unwrapped to their String
 * payload and handed to every listener. Removing the last listener unsubscribes and clears the
 * field, so a later registration subscribes again. Posting wraps an AiBaseEvent in a SimpleEvent
 * keyed by the event's own key.
 */
package com.dortefen.bangjob.layer.aiaudit

import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.core.rx.module.bus.event.Event
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent
import com.dortefen.jobb.audit.airoom.eventbus.AiBaseEvent
import com.dortefen.jobb.audit.airoom.eventbus.AiEventBus

import rx.Subscription

class AiEventBusImpl : AiEventBus.AiEventBusInterface {

    private var commandSubscribe : Subscription? = null

    private val listeners = mutableListOf<AiEventBus.AiEventListener>()

    override fun registerAiIMEvent(listener: AiEventBus.AiEventListener) {
        // The duplicate check keeps one listener from receiving each payload twice.
        if (listeners.contains(listener)) return
        listeners.add(listener)
        if (commandSubscribe == null) {
            subscribeAiIMEvent()
        }
    }

    private fun subscribeAiIMEvent() {
        commandSubscribe = RxBus.getInstance().toObservableOnMain(AI_AUDIT_CMD)
            .subscribe(object : SimpleSubscriber<Event?>() {
                override fun onNext(t: Event?) {
                    super.onNext(t)
                    // Events that are not a SimpleEvent, or whose attached object is not a String,
                    // are dropped without reaching any listener.
                    val content = (t as? SimpleEvent<*>)?.attachObj as? String ?: return
                    for (listener in listeners) {
                        listener.onNext(content)
                    }
                }
            })
    }

    override fun unregisterAiIMEvent(listener: AiEventBus.AiEventListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            commandSubscribe?.run {
                unsubscribe()
                commandSubscribe = null
            }
        }
    }

    override fun postEvent(event: AiBaseEvent) {
        // The event is posted under its own key, not AI_AUDIT_CMD. This class's subscription only
        // sees it when key is that key.
        RxBus.getInstance().postEvent(SimpleEvent(event.key, event))
    }

    companion object {

        const val AI_AUDIT_CMD = "ai_audit_cmd"

    }
}
