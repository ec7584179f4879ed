/*
 * Reports guide video watch info; only the endpoint is set, with no parameters and an untyped
 * response.
 */
package com.dortefen.jobb.audit.airoom.task

import com.dortefen.jobb.audit.base.ZpAuditBaseTask

/**
 * 上报引导视频播放状态
 */
class ZpbAuditGuideVideoPlayedReportTask : ZpAuditBaseTask<Any>() {
    init {
        setUrl("https://authcenter.example/aiRemoteAuth/reportVideoWatchInfo")
    }
}
