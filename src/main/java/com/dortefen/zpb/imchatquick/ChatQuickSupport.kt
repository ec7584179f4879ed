/*
 * Looks up the IChatQuickSupport implementation from ServiceProvider on first access and reuses it
 * afterwards.
 */
package com.dortefen.zpb.imchatquick

import com.dortefen.wand.spi.android.ServiceProvider

object ChatQuickSupport {
    val support: IChatQuickSupport by lazy {
        ServiceProvider.getService(IChatQuickSupport::class.java)
    }
}
