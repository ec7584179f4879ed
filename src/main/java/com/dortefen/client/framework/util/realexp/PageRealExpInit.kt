/*
 * Connects PageRealExpCalculator to this app by assigning its three hooks in init(): an enable
 * check, a logger and a reporter. The hooks take effect only after init() runs. The enable flag is
 * read from SpManager on first use and then cached.
 */
package com.dortefen.client.framework.util.realexp

import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.utils.sp.SpManager
import com.dortefen.hrg.realexp.PageRealExpCalculator

object PageRealExpInit {
    /**
     * Lazy, so later changes to the stored flag are not seen while this process runs.
     */
    private val isEnable:Boolean by lazy {
        SpManager.getSP().getBoolean("page_time_record_open_flag", false)
    }

    @JvmStatic
    fun init() {
        PageRealExpCalculator.isEnable = { isEnable }
        PageRealExpCalculator.logger = { level, msg, tag ->
            when (level) {
                PageRealExpCalculator.LogLevel.DEBUG -> Logger.d(tag, msg)
                PageRealExpCalculator.LogLevel.WARN -> Logger.w(tag, msg)
                PageRealExpCalculator.LogLevel.ERROR -> Logger.e(tag, msg)
                else -> {}
            }
        }
        PageRealExpCalculator.reporter = { data ->
            if (Docker.isDebug()) {
                // In debug builds, resultType 0 logs at debug level and any other value logs at
                // error level.
                if (data.resultType == 0) {
                    Logger.d("PageRealExpInit", data.toString())
                } else {
                    Logger.e("PageRealExpInit", data.toString())
                }
            }
            ZCMTrace.traceDev("dev_page_real_exp_data", data.pageName, data.duration.toString(), data.resultType.toString(), data.toString())
        }
    }
}
