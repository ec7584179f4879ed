/*
 * Builds a request that sends the given contentId to the audit security endpoint under the command
 * for submitting example-show counts, with a fixed business tag and no typed response.
 */
package com.dortefen.jobb.audit.task

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask

/**
 * 打开命名例图上报接口
 */
class PicExampleShowReportTask(contentId: String) : ZpBaseTask<Any?>() {

    init {
        addParam("contentId", contentId)
    }

    override fun getUrl(): String {
        return "https://review-host.example/zcm/audit/api/security"
    }

    override fun getBusinessTag(): String {
        return "ZP_B_AUDIT"
    }

    override fun getCmd(): String {
        return "selfaudit.submitExampleShowTimes"
    }

}
