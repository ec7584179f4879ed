package com.dortefen.loginsdk.views.base

/**
 * 底部弹框点击回调
 */
interface BottomDialogCallback {

    /**
     * 换绑
     */
    fun onChangeBind()

    /**
     * 解绑
     */
    fun onUnBind()
}
