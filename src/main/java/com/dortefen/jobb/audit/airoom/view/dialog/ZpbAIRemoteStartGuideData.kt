package com.dortefen.jobb.audit.airoom.view.dialog

/**
 * AI虚拟直播间（远程视频）开播流程引导数据模型
 *
 * 用于弹窗承载内容：头像、时间胶囊、文案、可选收集项
 */
data class ZpbAIRemoteStartGuideData(
    /** 头像 URL（可为空） */
    val avatarUrl: String? = null,
    /** 顶部胶囊文案（可为空） */
    val timeBadgeText: String? = null,
    /** 主文案（可为空） */
    val greetingText: String? = null,
    /** 可选的"收集项"文案列表（可为空） */
    val requiredItems: List<String>? = null
)
