/*
 * Starts the data-analysis SDK when a stored switch allows it and turns its duration events into
 * dev trace events. create reads the switch, initialises the SDK and registers one listener. The
 * listener maps page-render data and warm or hot start data to an event id, value and page. Cold
 * starts are handled separately because they depend on a second switch and on privacy consent.
 */
package com.dortefen.bangjob.common.start

import android.app.Application
import android.content.Context
import com.dortefen.bangjob.App
import com.dortefen.bangjob.permission.LogProxy
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.utils.AgreePrivacyHelper
import com.dortefen.client.framework.utils.sp.SpManager
import com.dortefen.hrg.zstartup.BaseInitTask
import com.dortefen.zp.dataanalysis.ZpDataAnalysisMgr
import com.dortefen.zp.dataanalysis.data.AppStartDurationData
import com.dortefen.zp.dataanalysis.data.IData
import com.dortefen.zp.dataanalysis.data.PageRenderDurationData

class StatisticsTask : BaseInitTask() {


    /**
     * init must run before setDataListener, since both use the same singleton. Null data and
     * unknown data types are dropped without tracing.
     */
    private fun appStartTimeStatistic(application: Application) {
        ZpDataAnalysisMgr.getInstance().init(application)
        ZpDataAnalysisMgr.getInstance().setDataListener { data: IData? ->
            if (null == data) {
                return@setDataListener
            }
            var evenValue: String? = null
            var pageName: String? = null
            var eventId: String? = null
            if (data is PageRenderDurationData) {
                evenValue = data.renderDuration.toString()
                pageName = data.pageName
                eventId = "dev_page_load_time"
            } else if (data is AppStartDurationData) {
                LogProxy.d("TAG", String.format("app starttime:%s", data))
                // Types 1, 2 and 3 map to cold, warm and hot start. Any other type is ignored.
                when (data.startType) {
                    1 -> {
                        // The switch defaults to true when never stored.
                        val coldLaunchSwitch =
                            SpManager.getSP().getBoolean("cold_start_switch", true)
                        if (coldLaunchSwitch) {
                            // Without privacy consent, the duration is only saved to SpManager
                            // rather than traced.
                            if (AgreePrivacyHelper.isAgreePrivacy()) {
                                ZCMTrace.traceDev(
                                    "dev_app_cold_start_time",
                                    data.duration.toString(),
                                    data.page,
                                    App.appIsFirstOpenAfterNewInstall()
                                )
                            } else {
                                SpManager.getSP().setLong(
                                    "key_app_first_open_start_time",
                                    data.duration
                                )
                            }
                        } else {
                            // A false switch skips this one cold-start report and is reset to
                            // true, so the next cold start is reported again.
                            SpManager.getSP()
                                .setBoolean("cold_start_switch", true)
                        }
                        // Returns here because cold starts are already handled and must not reach
                        // the shared traceDev call.
                        return@setDataListener
                    }
                    2 -> {
                        evenValue = data.duration.toString()
                        pageName = data.page
                        eventId = "dev_app_warm_start_time"
                    }
                    3 -> {
                        evenValue = data.duration.toString()
                        pageName = data.page
                        eventId = "dev_app_hot_start_time"
                    }
                    else -> return@setDataListener
                }
            } else {
                return@setDataListener
            }

            // Reached only for page-render data or warm and hot starts, so all three values are
            // set.
            ZCMTrace.traceDev(eventId, evenValue, pageName)

        }
    }

    /**
     * Defaults to true, so the SDK starts unless the key was stored as false.
     */
    private fun isInitTimeStatisticsSdk(): Boolean {
        val isInitKey = "time_statistics_sdk_init"
        val isInit =
            SpManager.getSP().getBoolean(isInitKey, true)
        return isInit
    }


    override fun create(context: Context): Boolean {
        if (isInitTimeStatisticsSdk()) {
            // Exceptions during setup are only logged; create still returns true.
            try {
                val app = App.getApp()
                appStartTimeStatistic(app)
            } catch (e: Exception) {
                Logger.dn("TAG", "ZpDataAnalysisMgr-----Exception")
            }
        }
        return true
    }


}
