package com.dortefen.loginsdk.views.base

/**
 * 底部更多弹框点击回调
 */
interface BottomMoreDialogCallback {

    /**
     * 解决登录问题弹框
     */
    fun onShowHelperCenter(baseUrl: String)

    /**
     * 跳转申诉页面
     */
    fun onShowAppealPage()

    /**
     * 跳转注册页面
     */
    fun onShowRegisterPage()

    /**
     * 跳过登录
     */
    fun onSkipLogin()

}
