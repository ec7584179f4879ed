/*
 * Runs a block and, when measurement is enabled, times it in milliseconds, passes the cost to the
 * configured performance collector with optional scene data, and logs it when render-time display
 * is on. The private helper forwards the argument map to `XMINICard.config.performanceCollector`
 * using the app context.
 */
package com.dortefen.hrg.minicard.utils

import android.content.Context
import com.dortefen.hrg.minicard.XMINICard
import com.dortefen.hrg.minicard.adapter.listener.DefaultMINICardPerformanceCollector
import com.dortefen.hrg.minicard.appContext
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine

interface XMINICardScope {

    fun <T> Any.runWithCollectTime(
        renderEngine: IMINICardRenderEngine?,
        logBuilder: (Long) -> String,
        collectArgs: ((Long) -> Map<String, String>)? = null,
        block: () -> T
    ): T {
        // Timing is measured when a custom collector is set, or in debug builds that show render time
        val enabled =
            (XMINICard.config.performanceCollector !is DefaultMINICardPerformanceCollector)
                    || XMINICard.config.isDebug && XMINICard.config.isNeedShowRenderTime
        // When measurement is disabled, the block runs without timing, collection or logging.
        if (!enabled) return block()
        val start = System.currentTimeMillis()
        val result = block()
        val cost = System.currentTimeMillis() - start
        // Collection runs only when `collectArgs` is given; its map is copied into a mutable one
        // so a non-empty engine `sceneId` can be added.
        collectArgs?.let { builder ->
            val map = builder(cost).toMutableMap()
            (renderEngine?.sceneId)?.let { if (it.isNotEmpty()) map["sceneId"] = it }
            collectMINICardPerformanceData(appContext, map)
        }
        if (XMINICard.config.isNeedShowRenderTime) {
            when {
                // Logging checks only `isNeedShowRenderTime`, not `isDebug`: a 7 ms cost logs as
                // an error, 3 ms as debug, and 0 ms logs nothing.
                cost >= 5 -> XMINICardLog.e(logBuilder(cost))
                cost > 0 -> XMINICardLog.d(logBuilder(cost))
            }
        }
        return result
    }

    /**
     * A null context skips collection without any error.
     */
    private fun Any.collectMINICardPerformanceData(
        context: Context?,
        args: Map<String, String>
    ) {
        XMINICard.config.let {
            context?.let { ctx ->
                it.performanceCollector.apply {
                    this.collect(ctx, args)
                }
            }
        }
    }
}
