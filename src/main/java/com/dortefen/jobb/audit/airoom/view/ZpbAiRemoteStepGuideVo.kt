package com.dortefen.jobb.audit.airoom.view

/**
 * 顶部引导条的数据：当前步骤/总步骤、引导话术及其中高亮的关键词
 */
data class ZpbAiRemoteStepGuideVo(
    val current: Int,
    val total: Int,
    val fullText: String,
    val highlightText: List<String>
)
