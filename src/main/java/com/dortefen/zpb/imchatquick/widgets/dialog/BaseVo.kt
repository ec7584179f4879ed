/*
 * Holds the shared settings that CommonCenterDialog reads. In its show(), null cancel flags fall
 * back to true.
 */
package com.dortefen.zpb.imchatquick.widgets.dialog

/**
 * 弹窗基类
 */
open class BaseVo {
    var title: String? = null
    var content: String? = null
    var isCanceledOnTouchOutside: Boolean? = null
    var isCancelable: Boolean? = true
    var isShowCloseBtn: Boolean? = false
    var isContentCenterLayout: Boolean? = false
}
