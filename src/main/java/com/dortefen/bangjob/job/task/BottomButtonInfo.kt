package com.dortefen.bangjob.job.task

/**
 * 弹窗底部按钮的信息
 */
data class BottomButtonInfo(
    var content: String? = null,
    var jumpUrl: String? = null
)
