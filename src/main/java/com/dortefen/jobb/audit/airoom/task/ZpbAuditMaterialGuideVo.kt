/*
 * Describes the guide entry button and its panel. The door-scan entry shows only when the button
 * title is non-blank and at least one page has a non-blank image.
 */
package com.dortefen.jobb.audit.airoom.task

/**
 *
 * @description 引导指南vo
 */
data class ZpbAuditMaterialGuideVo(
    val buttonTitle: String? = null, // 用户点击的按钮
    val buttonIcon: String? = null, // 图标
    val sheetTitle: String? = null, // 怎么拍照（面板弹层标题）
    val content: String? = null, // 面板弹层副标题
    val imageUrls: List<String>? = null, // 引导图
    val titles: List<String>? = null, // 面板的小标题
    val pages: List<ZpbAuditMaterialGuidePageVo>? = null, // 门上扫码面板
) {
    /**
     * Null pages yield an empty list rather than null.
     */
    fun validDoorPages(): List<ZpbAuditMaterialGuidePageVo> {
        return pages?.filter { !it.imageUrl.isNullOrBlank() } ?: emptyList()
    }

    fun hasDoorGuideEntry(): Boolean{
        return buttonTitle != null && buttonTitle.isNotBlank() && validDoorPages().isNotEmpty()
    }
}
