/*
 * Sink for key-value maps passed with a Context; implementations decide what to do.
 */
package com.dortefen.hrg.minicard.adapter.listener

import android.content.Context

interface IMINICardPerformanceCollector {
    fun collect(context: Context, args: Map<String, Any?>)
}
