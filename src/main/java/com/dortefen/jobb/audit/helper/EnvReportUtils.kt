/*
 * Passes a context and scene id straight to EnvReport.checkAndReport; @JvmStatic lets Java callers
 * reach it without going through INSTANCE.
 */
package com.dortefen.jobb.audit.helper

import android.content.Context

import com.dortefen.hrg.envcheck.EnvReport

object EnvReportUtils {
    const val ClickAuditFormSubmit: Int = 10041
    private val TAG: String = EnvReportUtils::class.java.simpleName

    @JvmStatic
    fun checkAndReport(context: Context?, sceneId: Int) {
        EnvReport.checkAndReport(context, sceneId)
    }
}
