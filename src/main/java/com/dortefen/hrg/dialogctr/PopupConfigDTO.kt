/*
 * Mutable popup display settings: the three flags default to true, location and card name to null,
 * hold millis to zero.
 */
package com.dortefen.hrg.dialogctr

class PopupConfigDTO {

    var isClickOutClose: Boolean? = true // 是否可以外界点击关闭
    var isShowPopupMask: Boolean? = true // 背景是否有蒙层
    var isDynamicPopup: Boolean? = true // 是否为pop 弹窗
    var popupLocation: String? = null //弹窗的位置
    var holdMillis: Int? = 0
    //卡片的标识
    var cardName: String? = null


}
