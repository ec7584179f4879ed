/*
 * Asks the server whether all materials for an audit task have been submitted, with the answer
 * parsed as AuditCompleteCheck.
 */
package com.dortefen.jobb.audit.airoom.task

import com.dortefen.jobb.audit.airoom.bean.AuditCompleteCheck
import com.dortefen.jobb.audit.base.ZpAuditBaseTask

class AuditSubmitCheckTask(
    private var auditTaskId: String?
    ) : ZpAuditBaseTask<AuditCompleteCheck?>() {

    override fun processParams() {
        super.processParams()
        // The ID passed in as auditTaskId is sent under the key surveyTaskId.
        addParam("surveyTaskId", auditTaskId)
    }

    override fun getUrl(): String {
        return "https://api.example/aiRemoteAuth/isMaterialAllSubmitted"
    }
}
