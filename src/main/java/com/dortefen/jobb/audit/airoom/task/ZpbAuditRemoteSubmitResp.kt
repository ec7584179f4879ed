/*
 * Carries a submission reply: current submit count, nextSeiCode and audit detail.
 */
package com.dortefen.jobb.audit.airoom.task

data class ZpbAuditRemoteSubmitResp(
    val currentSubmitTimes: Int,
    val nextSeiCode: Int,
    val auditDetail: ZpbAuditRemoteAuditDetail
)
