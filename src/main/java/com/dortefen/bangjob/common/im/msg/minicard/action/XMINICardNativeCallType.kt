/*
 * Native call names a card action can request; setPersistentValue is matched by
 * MINICardGestureHandler both as an action name and as an extra type.
 */
package com.dortefen.bangjob.common.im.msg.minicard.action

object XMINICardNativeCallType {

    /**
     * 发送文本消息
     */
    const val NATIVE_CALL_SEND_TEXT = "sendText"

    /**
     * 网络请求
     *
     */
    const val NATIVE_CALL_REQUEST = "requestAjax"

    /**
     * 原生路由跳转
     *
     */
    const val NATIVE_CALL_ROUTE = "route"

    /**
     * 原生 Toast 弹框
     *
     */
    const val NATIVE_CALL_TOAST = "toast"

    /**
     * 更新动态卡片的持久化数据
     *
     */
    const val NATIVE_CALL_SET_PERSISTENT_VALUE = "setPersistentValue"
}
