/*
 * Extends ITraceActionPage so a page can build its own trace, optionally attach ex1 as a JSON
 * object string, and send it.
 */
@file:JvmName("ITraceActionPageKt")

package com.dortefen.client.module.number.publish.trace

import com.dortefen.api.zp.trace.ZpTrace
import org.json.JSONObject

fun ITraceActionPage.trace(actionKey: String, ex1Map: Map<String, Any?>? = null) {
    try {
        val trace = ZpTrace.build(this, actionKey, getTracePageType())
        // A null or empty map leaves ex1 unset. Values go through JSONObject.put, where a null
        // value removes the key, so {a=1, b=null} yields {"a":1}.
        ex1Map?.takeIf { it.isNotEmpty() }?.let {
            val json = JSONObject().apply {
                it.keys.forEach { key ->
                    put(key, it[key])
                }
            }
            trace.withEx1(json.toString())
        }
        trace.trace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
