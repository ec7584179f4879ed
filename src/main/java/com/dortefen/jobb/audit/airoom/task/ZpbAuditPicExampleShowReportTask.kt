/*
 * Builds a request that reports an example image being shown, sending the survey task id and
 * content id as parameters.
 */
package com.dortefen.jobb.audit.airoom.task

import com.dortefen.jobb.audit.base.ZpAuditBaseTask

/**
 * @Description: 示例图展示上报
 */
class ZpbAuditPicExampleShowReportTask(
    contentId: Int?,
    surveyTaskId: String?
) : ZpAuditBaseTask<Any>() {
    init {
        setUrl("https://auth.example/aiRemoteAuth/feedBackAiRemoteExampleShowTimes")
        addParam("surveyTaskId", surveyTaskId)
        addParam("contentId", contentId)
    }
}
