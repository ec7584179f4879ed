package com.dortefen.jobb.audit.airoom.task

/**
 * @Description: 提交人审 body
 */
data class ZpbAuditRemoteAuditSubmitReq(
    val infos: Map<String, Any>?,
    val surveyTaskId: String?,
    val contentInfo: ZpbAuditRemoteSubmitVo
)
