/*
 * Reacts to bus events carrying an AntiCheatValidateCheckTask.Model by opening SafetyCodeActivity
 * from the current top activity, with the model under the "model" extra.
 */
package com.dortefen.bangjob.common.start

import android.content.Intent
import com.dortefen.bangjob.AppLike
import com.dortefen.bangjob.job.activity.SafetyCodeActivity
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.core.rx.module.bus.event.Event
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent
import com.dortefen.client.framework.rx.task.AntiCheatValidateCheckTask

class SafetyCodeSubscriber : SimpleSubscriber<Event?>() {
    override fun onNext(event: Event?) {
        super.onNext(event)
        if (event is SimpleEvent<*>) {
            val simpleEvent = event
            // Events of other types, events without an attachment and events with another payload
            // are ignored; the is-check on its own already rules out null.
            if (simpleEvent.attachObj != null && simpleEvent.attachObj is AntiCheatValidateCheckTask.Model) {
                val model = simpleEvent.attachObj as AntiCheatValidateCheckTask.Model
                // With no top activity, the event is dropped and no screen opens.
                if (AppLike.topActivity != null) {
                    val intent =
                        Intent(AppLike.topActivity, SafetyCodeActivity::class.java)
                    intent.putExtra("model", model)
                    AppLike.topActivity.startActivity(intent)
                }
            }
        }
    }
}
