/*
 * Page-view record sent to the page-view endpoint; it passes no PfType to PfBaseData and builds a
 * flat map rather than a monitor_log array.
 */
package com.dortefen.bangjob.common.performance.whitescreen.bean

import com.dortefen.bangjob.common.performance.bean.PfBaseData

class WhiteScreenPv(
    projectId: String? = null,
    pageName: String? = null,
    pageTitle: String? = null,
    uid: String? = null,
    createTime: String? = null,
    version: String? = null,
) : PfBaseData(projectId,pageName, pageTitle,uid = uid,createTime = createTime,version = version) {

    fun getReportMap(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("url", pageName ?: "")
            put("version", version ?: "")
            // The time is the moment the map is built; uid and createTime are not included.
            put("time", System.currentTimeMillis())
            put("id",projectId ?: "")
        }
    }
}
