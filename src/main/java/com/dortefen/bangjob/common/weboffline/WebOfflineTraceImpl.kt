package com.dortefen.bangjob.common.weboffline

import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.hrg.offline_webclient.ILog
import com.dortefen.hrg.offline_webclient.ITraceAction

/**
 * 离线包的资源匹配埋点与日志
 */
class WebOfflineTraceImpl : ITraceAction, ILog {

    override fun onResMatchResult(params: Map<String, String>) {
        ZCMTrace.traceDevWithContent("web_offline_res_match", JsonUtils.toJson(params))
    }

    override fun log(level: String, msg: String) {
        when (level) {
            ILog.LEVEL_E -> Logger.e(TAG, msg)
            ILog.LEVEL_W -> Logger.w(TAG, msg)
            else -> Logger.d(TAG, msg)
        }
    }

    companion object {
        private const val TAG = "WebOffline"
    }
}
