/*
 * Listens for bus events whose attachment is a jump string, rewrites two web-page schemes to the
 * anti_craw_web_page scheme, and routes the result from the current top activity through ZPRouter.
 */
package com.dortefen.bangjob.common.start

import com.dortefen.bangjob.AppLike
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.core.rx.module.bus.event.Event
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent
import com.dortefen.client.framework.jump.router.core.ZPRouter

class AntiCrawJumpSubscriber : SimpleSubscriber<Event?>() {
    override fun onNext(event: Event?) {
        super.onNext(event)
        // Events that are not a SimpleEvent, that carry no attachment or a non-String one, or that
        // arrive while there is no top activity are dropped without any jump.
        if (event is SimpleEvent<*>) {
            val simpleEvent = event
            if (simpleEvent.attachObj != null) {
                if (AppLike.topActivity != null && simpleEvent.attachObj is String) {
                    var itemJump = simpleEvent.attachObj as String
                    if (itemJump.indexOf("bjob:newStaticWebPage") >= 0) {
                        itemJump = itemJump.replace(
                            "bjob:newStaticWebPage",
                            "bjob:anti_craw_web_page",
                            false
                        )
                    }
                    // Replace is case-sensitive and covers every occurrence, so
                    // "bjob:openWebPage?u=x" becomes "bjob:anti_craw_web_page?u=x", and a string
                    // holding both schemes has both rewritten.
                    if (itemJump.indexOf("bjob:openWebPage") >= 0) {
                        itemJump = itemJump.replace(
                            "bjob:openWebPage",
                            "bjob:anti_craw_web_page",
                            false
                        )
                    }
                    ZPRouter.jump(AppLike.topActivity, itemJump)
                }
            }
        }
    }
}
