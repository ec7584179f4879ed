/*
 * Adds left and right button labels; CommonCenterDialog shows each only when non-empty.
 */
package com.dortefen.zpb.imchatquick.widgets.dialog

/**
 * 左右按钮弹窗参数
 */
class DataLRVo : BaseVo() {
    var leftBtn: String? = null
    var rightBtn: String? = null
}
