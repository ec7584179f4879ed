package com.dortefen.client.framework.user.login.wuba.view

/**
 * Keeps one kick-out (or PPU expiry) dialog on screen at a time.
 */
object KickOutOrPPUInstance {
    @Volatile
    private var kickShowing = false

    fun isKickShowing(): Boolean = kickShowing

    fun setKickShowing() {
        kickShowing = true
    }

    fun clearShowing() {
        kickShowing = false
    }
}
