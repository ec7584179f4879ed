/*
 * Builds the request that fetches an audit task's next step. The endpoint and all parameters are
 * set in the constructor from reqParams.
 */
package com.dortefen.jobb.audit.airoom.task

import com.dortefen.jobb.audit.base.ZpAuditBaseTask

/**
 *
 * @description 获取审核流程
 */
class ZpbAuditGetTaskNextStep(val reqParams: ZpbAuditGetTaskNextStepReq):
    ZpAuditBaseTask<ZpbAuditGetTaskNextStepResp>() {

    init {
        setUrl("https://authcenter.example/aiRemoteAuth/getTaskNextStep")
        addParam("currentStepContentId",reqParams.currentStepContentId)
        addParam("nextStepContentId",reqParams.nextStepContentId)
        addParam("skipStepContentId",reqParams.skipStepContentId)
        addParam("surveyTaskId",reqParams.surveyTaskId)
        // The free-form infos map is passed along as extra parameters after the four named ones.
        addParams(reqParams.infos)
    }
}
