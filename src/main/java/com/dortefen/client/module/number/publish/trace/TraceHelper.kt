/*
 * Provides @JvmStatic forwarders so Java code can call the ITraceActionPage.trace extension.
 */
package com.dortefen.client.module.number.publish.trace

object TraceHelper {

    @JvmStatic
    fun trace(page: ITraceActionPage, actionKey: String) {
        page.trace(actionKey)
    }

    @JvmStatic
    fun trace(page: ITraceActionPage, actionKey: String, ex1Map: Map<String, Any?>) {
        page.trace(actionKey, ex1Map)
    }

    @JvmStatic
    fun trace(page: ITraceActionPage, actionKey: String, ex1Key: String, ex1Value: Any) {
        // For example, ("id", 5) is sent as ex1 {"id":5}.
        page.trace(actionKey, mapOf(ex1Key to ex1Value))
    }

}
