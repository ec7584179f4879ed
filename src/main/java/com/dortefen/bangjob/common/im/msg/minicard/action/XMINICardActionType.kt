/*
 * String values compared with a DynamicAction's type, as in
 * MINICardGestureHandler.onInvokeCustomAction.
 */
package com.dortefen.bangjob.common.im.msg.minicard.action

object XMINICardActionType {

    /**
     * 原生方法调用
     */
    const val ACTION_TYPE_NATIVE_METHOD = "nativeMethod"

    /**
     * 跳转落地页
     */
    const val ACTION_TYPE_LAND_PAGE = "landpage"
}
