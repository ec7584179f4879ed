package com.dortefen.jobb.audit.airoom.view.dialog

/**
 * 示例图引导弹窗数据。
 */
data class ZpbAIRemoteExampleGuideData(
    /** 头像 URL */
    val avatarUrl: String? = null,
    /** 进度角标文案 */
    val progressBadgeText: String? = null,
    /** 说明文案 */
    val instructionText: String? = null,
    /** 示例图图片 URL */
    val exampleImageUrl: String? = null,
    /** 底部按钮文案，默认 "收起图例，开始拍摄" */
    val buttonText: String? = "收起图例，开始拍摄",
    /** 底部按钮点击回调 */
    val onConfirmClick: (() -> Unit)? = null
)
