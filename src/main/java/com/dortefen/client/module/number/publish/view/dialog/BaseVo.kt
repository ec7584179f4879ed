/*
 * Holds the settings shared by dialogs: title, subtitle, and flags for cancelling, a close button
 * and centred content. Both cancel flags default to true, and the other two flags default to
 * false.
 */
package com.dortefen.client.module.number.publish.view.dialog

open class BaseVo {
    /**
     * 一级标题
     */
    var title: String? = null

    /**
     * 副标题
     */
    var content: String? = null

    /**
     * 是否点击外部可关闭 默认可关闭
     */
    var isCanceledOnTouchOutside: Boolean? = true

    /**
     * 是否可关闭默认可关闭
     */
    var isCancelable: Boolean? = true

    /**
     * 是否展示关闭按钮
     */
    var isShowCloseBtn: Boolean? = false

    /**
     * 内容是否居中
     */
    var isContentCenterLayout: Boolean? = false
}
