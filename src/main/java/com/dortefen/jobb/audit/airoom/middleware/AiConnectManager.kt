/*
 * Static facade that forwards connection-listener registration to an AiConnectInterface
 * implementation resolved once via ServiceProvider. Listeners implement AiConnectListener to hear
 * of account kick-off and token invalidation; unlike AiEventBus, the listener parameters here are
 * non-null.
 */
package com.dortefen.jobb.audit.airoom.middleware

import com.dortefen.wand.spi.android.ServiceProvider

object AiConnectManager {

    @JvmStatic
    private val connect = ServiceProvider.getService(AiConnectInterface::class.java)

    @JvmStatic
    fun registerListener(listener: AiConnectListener) {
        connect.registerListener(listener)
    }

    @JvmStatic
    fun unregisterListener(listener: AiConnectListener) {
        connect.unregisterListener(listener)
    }

    interface AiConnectInterface {
        fun registerListener(listener: AiConnectListener)
        fun unregisterListener(listener: AiConnectListener)
    }

    interface AiConnectListener {
        fun accountKickOff()

        fun accountTokenInvalid()
    }

}
