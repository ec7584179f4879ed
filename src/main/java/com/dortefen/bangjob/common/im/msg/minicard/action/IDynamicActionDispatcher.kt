package com.dortefen.bangjob.common.im.msg.minicard.action

import android.content.Context

import com.dortefen.bangjob.common.im.interfaces.ChatPage
import com.dortefen.hrg.minicard.beans.DynamicAction
import com.dortefen.hrg.minicard.beans.DynamicActionParams

/**
 * 动作分发器
 */
interface IDynamicActionDispatcher {

    /**
     * 获取当前上下文
     */
    fun getChatContext(): ChatPage?


    /**
     * 请求动态动作
     */
    fun requestDynamicAction(context: Context, dynamicActionParams: DynamicActionParams?, sessionInfo: Map<String, String>)

    /**
     * 释放回收资源
     */
    fun release()

    /**
     * 分发具体方法调用
     */
    fun dispatchMethodCall(context: Context, data: DynamicAction,invokeTimes:Int)

    /**
     * 分发extraType动作
     */
    fun dispatchExtraTypeAction(data: DynamicAction)
}
