package com.dortefen.bangjob.job.task

/**
 * 置顶引导模型
 * @param img      图片地址
 */
data class TopInfo(
    var img: String? = null
)
