/*
 * A singleton that forwards router calls to the IZPRouter found through ServiceProvider. If none
 * is registered, every jump call does nothing.
 */
package com.dortefen.hrg.api.router

import android.content.Context
import com.dortefen.wand.spi.android.ServiceProvider
import org.json.JSONObject

internal object ZPRouterProvider : IZPRouter {

    /**
     * The lookup runs once on first use, and its result, null included, is kept.
     */
    private val router: IZPRouter? by lazy {
        ServiceProvider.getService(IZPRouter::class.java)
    }

    override fun jump(context: Context?, urlOrPath: String?) {
        router?.jump(context, urlOrPath)
    }

    override fun jump(context: Context?, urlOrPath: String?, data: JSONObject?) {
        router?.jump(context, urlOrPath, data)
    }

}
