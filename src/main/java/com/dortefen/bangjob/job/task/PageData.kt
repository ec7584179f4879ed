/*
 * Dialog page data: title, content, close flag and button configs, each nullable and defaulting to
 * null.
 */
package com.dortefen.bangjob.job.task

data class PageData(
    /**
     * 标题
     */
    val title: String? = null,

    /**
     * 内容
     */
    val content: String? = null,

    /**
     * 是否显示关闭按钮
     */
    val showClose: Boolean? = null,
    val dialogButtonConfigList: List<BtnData>? = null,
)
