/*
 * Collector whose collect ignores the context and only debug-logs the args map, tagged with the
 * class name.
 */
package com.dortefen.hrg.minicard.adapter.listener

import android.content.Context

import com.dortefen.hrg.minicard.utils.XMINICardLog

class DefaultMINICardPerformanceCollector : IMINICardPerformanceCollector {
    override fun collect(context: Context, args: Map<String, Any?>) {
        XMINICardLog.d("DefaultMINICardPerformanceCollector", "性能收集埋点上报：$args")
    }
}
