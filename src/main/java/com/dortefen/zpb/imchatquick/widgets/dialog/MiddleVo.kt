/*
 * Adds the single middle button label, which CommonCenterDialog shows only when non-empty.
 */
package com.dortefen.zpb.imchatquick.widgets.dialog

/**
 * 单个按钮弹窗参数
 */
class MiddleVo : BaseVo() {
    var middleBtn: String? = null
}
