/*
 * Holds the two optional image strings for the audit-success popups.
 */
package com.dortefen.jobb.audit.airoom.task

data class ZpbAuditImgData(
    val imgAuditSuccBg: String? = null, // 弹窗图片
    val imgAuditSuccGlow: String? = null // 左下弹窗图片
)
