package com.dortefen.jobb.audit.vo.formbean

/**
 * 描述：AuditExampleInfo
 *
 */
data class AuditExampleInfo(
    /**
     * 填写规范和示例参考
     */
    @JvmField
    val exampleTips: String?,
    /**
     * 填写示例图片链接(链接1[,链接2,...])
     */
    @JvmField
    val examplePicUrls: List<String>?,
    /**
     * 填写规范和示例参考title
     */
    @JvmField
    val exampleTitle: String?,
    /**
     * 填写规范和示例参考的可展示次数
     */
    @JvmField
    var canShowTimes: Int
)
