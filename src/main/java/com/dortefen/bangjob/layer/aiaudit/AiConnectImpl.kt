/*
 * Bridges IM client connection events to the AI audit room's listeners. Registering the first
 * listener installs a single ClientManager connect listener, and that one object passes kick-off
 * status changes and token-invalid callbacks to every registered listener. It is unregistered once
 * the last listener is removed, so the next registration creates a fresh one.
 */
package com.dortefen.bangjob.layer.aiaudit

import com.common.gmacs.core.ClientManager
import com.dortefen.jobb.audit.airoom.middleware.AiConnectManager

class AiConnectImpl : AiConnectManager.AiConnectInterface {

    private val listeners = mutableListOf<AiConnectManager.AiConnectListener>()

    private var connectListener: ClientManager.ConnectListener? = null

    override fun registerListener(listener: AiConnectManager.AiConnectListener) {
        // Duplicates are ignored, so a listener is never notified twice for one event.
        if (listeners.contains(listener)) return
        listeners.add(listener)
        if (connectListener == null) {
            listenerConnect()
        }
    }

    private fun listenerConnect() {
        connectListener = object : ClientManager.ConnectListener{
            override fun connectStatusChanged(status: Int) {
                // status 4: the account was kicked off
                if (4 == status) {
                    for (listener in listeners) {
                        listener.accountKickOff()
                    }
                }
            }

            // This fires for any infoJson; its content is not passed on to the listeners.
            override fun connectionTokenInvalid(infoJson: String) {
                for (listener in listeners) {
                    listener.accountTokenInvalid()
                }
            }
        }
        ClientManager.getInstance().regConnectListener(connectListener!!)
    }

    override fun unregisterListener(listener: AiConnectManager.AiConnectListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            connectListener?.let {
                ClientManager.getInstance().unRegConnectListener(it)
            }
            connectListener = null
        }
    }
}
