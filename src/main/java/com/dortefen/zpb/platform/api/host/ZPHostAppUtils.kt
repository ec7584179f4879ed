/*
 * Resolves the current host app through a service lookup, falling back to App58 when there is no
 * provider or no app. Each isX check calls current() again, so every call repeats the lookup.
 */
package com.dortefen.zpb.platform.api.host

import com.dortefen.wand.spi.android.ServiceProvider

/**
 * @description App类型的工具类
 */

object ZPHostAppUtils {
    @JvmStatic
    fun current(): ZPHostApp {
        // fallback机制，默认用58
        return getCurrentHostApp() ?: ZPHostApp.App58
    }


    private fun getCurrentHostApp(): ZPHostApp? {
        // Any exception thrown during the lookup becomes null and falls back to App58 in the same
        // way.
        return runCatching {
            ServiceProvider.getService(IZPHostAppProvider::class.java)?.getHostApp()
        }.getOrNull()
    }

    @JvmStatic
    fun isApp58(): Boolean {
        return current() == ZPHostApp.App58
    }

    @JvmStatic
    fun isAppGJ(): Boolean {
        return current() == ZPHostApp.AppGJ
    }

    @JvmStatic
    fun isAppZCM(): Boolean {
        return current() == ZPHostApp.AppZCM
    }
}
