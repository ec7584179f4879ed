/*
 * Sends white-screen errors and page views through the IPerfProtocol held by PfInitializer. Both
 * paths stop silently unless a white-screen config is set and isReportOpen returns true, and
 * nothing is sent when init got no protocol. Error reports use a WhiteScreenData whose message
 * joins the page name with detection data from the raw payload s, while page views use a
 * WhiteScreenPv.
 */
package com.dortefen.bangjob.common.performance.whitescreen

import android.text.TextUtils
import com.dortefen.bangjob.common.performance.PfInitializer
import com.dortefen.bangjob.common.performance.const_.Const
import com.dortefen.bangjob.common.performance.whitescreen.bean.WhiteScreenData
import com.dortefen.bangjob.common.performance.whitescreen.bean.WhiteScreenPage
import com.dortefen.bangjob.common.performance.whitescreen.bean.WhiteScreenPv
import org.json.JSONObject

object PfWhiteScreenReporter {

    fun reportWhiteScreen(wsPage: WhiteScreenPage?, s: String?) {
        if (wsPage == null) return
        if (s == null) return
        reportWhiteScreen(wsPage.projectId, wsPage.pageName, wsPage.pageTitle, s)
    }

    fun reportWhiteScreen(
        projectId: String?,
        pageName: String?,
        pageTitle: String?,
        s: String?
    ) {
        val whiteScreenConfig = PfInitializer.whiteScreenConfig
        if (whiteScreenConfig == null || !whiteScreenConfig.isReportOpen()) return

        // The raw payload s is used twice: it is parsed into the message and kept whole as
        // extends.
        val data = WhiteScreenData(projectId, pageName, pageTitle, getWhiteScreenMessage(pageName, s), s,
            PfInitializer.perfParams?.getUid(),  version = PfInitializer.perfParams?.getAppVersion())
        PfInitializer.perfParams?.report(Const.PERFORMANCE_ERROR_REPORT_URL, data.getReportMap())
    }

    private fun getWhiteScreenMessage(pageName: String?, s: String?): String {
        // If either value is empty, the message is empty.
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(s)) return ""

        var message: String? = null
        try {
            // A malformed s or missing extParams leaves message null, and a missing key gives an
            // empty string; both fall back to the bare page name.
            message = JSONObject(s).optJSONObject("extParams")?.optString("block_algorithm_normal_areas")
        }catch (e:Exception){

        }

        if (TextUtils.isEmpty(message)) {
            message = pageName!!
        } else {
            // For pageName "home" and areas "2,5" this yields "home|2,5".
            message = pageName + "|" + message
        }
        return message
    }

    fun reportPv(
        projectId: String?,
        pageName: String?,
        pageTitle: String?
    ) {
        val whiteScreenConfig = PfInitializer.whiteScreenConfig
        if (whiteScreenConfig == null || !whiteScreenConfig.isReportOpen()) return
        val pv = WhiteScreenPv(
            projectId,
            pageName,
            pageTitle,
            PfInitializer.perfParams?.getUid(),
            version = PfInitializer.perfParams?.getAppVersion()
        )
        PfInitializer.perfParams?.report(Const.PERFORMANCE_PV_URL, pv.getReportMap())
    }
}
