/*
 * Turns a ZpbAuditRemoteSubmitReq into a Boolean-typed task: on construction it sets a fixed URL
 * and adds infos, surveyTaskId and contentInfo as parameters.
 */
package com.dortefen.jobb.audit.airoom.task

import com.dortefen.jobb.audit.base.ZpAuditBaseTask

class ZpbAuditRemoteSubmitTask(val reqParams: ZpbAuditRemoteSubmitReq) : ZpAuditBaseTask<Boolean>() {
    init {
        url = "https://auth-center.example/aiRemoteAuth/submitMaterial"
        addParams(reqParams.infos)
        addParam("surveyTaskId", reqParams.surveyTaskId)
        addParam("contentInfo", reqParams.contentInfo)
    }
}
