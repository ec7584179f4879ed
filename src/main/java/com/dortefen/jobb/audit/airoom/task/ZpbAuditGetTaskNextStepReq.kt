package com.dortefen.jobb.audit.airoom.task

/**
 * 审核流程
 */
data class ZpbAuditGetTaskNextStepReq(
    val infos: Map<String, Any>?,
    // 任务id	
    val surveyTaskId: String?,
    // 当前步骤内容id	可以不传
    val currentStepContentId: Int? = null,
    // 下一步骤的内容id	可以不传
    val nextStepContentId: Int? = null,
    // 跳过步骤的内容id	可以不传
    val skipStepContentId: Int? = null
)
