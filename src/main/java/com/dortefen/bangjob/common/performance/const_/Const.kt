/*
 * Report endpoints for performance page views and for error reports, both built on the same host
 * prefix.
 */
package com.dortefen.bangjob.common.performance.const_

class Const {
    companion object{
        val ERWA_HOST = "https://perf-monitor.example"
        val PERFORMANCE_PV_URL = "${ERWA_HOST}/api/report/performance/log.gif"
        val PERFORMANCE_ERROR_REPORT_URL = "${ERWA_HOST}/api/monitor/report"
    }
}
