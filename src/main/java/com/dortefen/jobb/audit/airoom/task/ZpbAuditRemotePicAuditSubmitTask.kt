/*
 * Builds the request that submits a picture for manual audit, filling its parameters from the
 * given request object.
 */
package com.dortefen.jobb.audit.airoom.task

import com.dortefen.jobb.audit.base.ZpAuditBaseTask

/**
 * @Description: 提交人审的Task
 */
class ZpbAuditRemotePicAuditSubmitTask(val reqParams: ZpbAuditRemoteAuditSubmitReq) :
    ZpAuditBaseTask<ZpbAuditRemoteAuditSubmitResp>() {

    init {
        setUrl("https://auth.example/aiRemoteAuth/submitAudit")
        // Each entry of infos is added as its own parameter, ahead of surveyTaskId and
        // contentInfo.
        addParams(reqParams.infos)
        addParam("surveyTaskId", reqParams.surveyTaskId)
        addParam("contentInfo", reqParams.contentInfo)
    }
}
