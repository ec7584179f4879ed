/*
 * Describes one door-panel guide page, with an optional title, subtitle and image.
 */
package com.dortefen.jobb.audit.airoom.task

data class ZpbAuditMaterialGuidePageVo(
    val sheetTitle: String? = null, // 门上面板标题
    val content: String? = null, // 门上副标题
    val imageUrl: String? = null, // 门上面板图片
)
