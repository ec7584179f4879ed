/*
 * Holds example tips, their highlight phrases, picture URLs and subtitle, and canShowTimes stays
 * mutable after creation.
 */
package com.dortefen.jobb.audit.airoom.task

data class ZpbAIRemoteExampleInfo(
    @JvmField val exampleTips: String?,// 参考示例
    @JvmField val exampleTipsHighLight: List<String>?,
    @JvmField val examplePicUrls: List<String>?,
    @JvmField val exampleTitle: String?,// 示例子标题
    @JvmField var canShowTimes: Int
)
