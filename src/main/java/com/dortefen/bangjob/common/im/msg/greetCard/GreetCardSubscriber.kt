/*
 * Handles the greet-card request result. It writes the returned button flag into the bound message
 * and saves the message locally. It then refreshes the button's enabled state and opens the
 * returned action route if one is present.
 */
package com.dortefen.bangjob.common.im.msg.greetCard

import android.text.TextUtils
import android.view.View

import com.dortefen.bangjob.common.im.interfaces.ChatPage
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.framework.jump.router.RouterPacketHelper

class GreetCardSubscriber(
        private val message: GreetCardUIMsg?,
        private val view: View?,
        private val chatPage: ChatPage?
) : SimpleSubscriber<GreetCardTask.Result>() {

    override fun onNext(greetRst: GreetCardTask.Result?) {
        greetRst?.let {
            // A null flag in the result is stored as 1, which enables the button.
            message?.imMsg?.btnEnable = greetRst.btnEnable ?: 1
            message?.imMsg?.updateToLocal()
            // post runs the change through the view's message queue.
            view?.post {
                view.isEnabled = message?.imMsg?.isBtnEnable ?: true
            }
            if (!TextUtils.isEmpty(greetRst.action)){
                RouterPacketHelper.jump(greetRst.action, chatPage?.context())
            }
        }
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
    }

}
