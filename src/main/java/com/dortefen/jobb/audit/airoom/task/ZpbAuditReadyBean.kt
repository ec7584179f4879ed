/*
 * Holds display titles and the image names awaiting recognition.
 */
package com.dortefen.jobb.audit.airoom.task

data class ZpbAuditReadyBean(
    // 标题
    val showTitle: String?,
    // 副标题
    val showText: String?,
    // 需要识别的图片名称列表
    val readyContentNameList: List<String>
)
