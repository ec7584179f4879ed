/*
 * Starts the screen-anomaly monitor SDK with a trace object that routes its callbacks into the
 * app's reporting. Page views go to PfWhiteScreenReporter. Each scan result is sent to ZCMTrace as
 * a JSON map and, for anomalies from checkType 0, also reported as a white screen. SDK error
 * strings are reported as crashes.
 */
package com.dortefen.bangjob.common.start

import android.content.Context
import com.dortefen.bangjob.App
import com.dortefen.bangjob.common.performance.whitescreen.PfWhiteScreenReporter
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.utils.ZCMCrashReport
import com.dortefen.client.framework.zlog.page.PageInfo
import com.dortefen.hrg.sam.ScreenAnomalyActionBean
import com.dortefen.hrg.sam.ScreenAnomalyMonitorSDK
import com.dortefen.hrg.sam.ScreenViewResult
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyTrace
import com.dortefen.hrg.zstartup.BaseInitTask

class ScreenViewMonitorSDKTask : BaseInitTask() {
    override fun create(context: Context): Boolean {
        ScreenAnomalyMonitorSDK.init(
            App.getApp(),
            object : IScreenAnomalyTrace {
                // Action type under which every scan result is traced.
                val ACTION_TYPE = "screen_anomaly_monitor_trace"

                override fun pvTrace(pageName: String, businessExtParams: Map<String?, Any?>?) {
                    // Passes pageName as both page arguments under id "1707"; businessExtParams is
                    // not forwarded.
                    PfWhiteScreenReporter.reportPv("1707", pageName, pageName)
                }

                override fun trace(
                    pageName: String?,
                    isWhite: ScreenViewResult?,
                    time: Long,
                    data: MutableList<ScreenAnomalyActionBean?>?,
                    scanData: MutableMap<String?, Any?>?,
                    businessExtParams: MutableMap<String?, Any?>?
                ) {
                    // Defaults to 0 when scanData is null or has no "checkType" key, so the JSON
                    // always carries a checkType.
                    val checkType = scanData?.get("checkType") ?: 0
                    val map = mapOf<String, Any?>(
                        "pageName" to pageName,
                        "whiteScreen" to isWhite,
                        "checkTime" to time,
                        "errorList" to data,
                        "extParams" to scanData,
                        "checkType" to checkType,
                        "businessExtParams" to businessExtParams,
                    )
                    // Uses the outer task, not the trace object, as the page context for PageInfo.
                    ZCMTrace.trace(
                            PageInfo.get(this@ScreenViewMonitorSDKTask),
                            ACTION_TYPE,
                            JsonUtils.toJson(map))
                    // Reads the raw map entry, so a missing key gives null here and does not count
                    // as 0 the way the traced checkType does. Both the map and the white-screen
                    // report share the same JSON.
                    if (isWhite == ScreenViewResult.Anomaly && scanData != null && scanData["checkType"] == 0) {
                        PfWhiteScreenReporter.reportWhiteScreen(
                            "1707",
                            pageName,
                            pageName,
                            JsonUtils.toJson(map)
                        )
                    }
                }

                override fun errorLog(errors: String) {
                    // Wraps the message in a RuntimeException so the crash reporter, which takes a
                    // Throwable, can record it.
                    ZCMCrashReport.report(RuntimeException(errors))
                }
            }
        )
        return true
    }
}
