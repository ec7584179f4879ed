/*
 * Posts a JS action to RxBus as a SimpleEvent keyed by actionKey, carrying data unchanged, even
 * when it is null.
 */
package com.dortefen.bangjob.layer.aiaudit

import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent
import com.dortefen.jobb.audit.airoom.eventbus.AiEventBus

class AiH5NotifyImpl : AiEventBus.AIH5NotifyInterface {

    override fun postJSEvent(actionKey: String, data: Any?) {
        RxBus.getInstance().postEvent(SimpleEvent(actionKey, data))
    }
}
