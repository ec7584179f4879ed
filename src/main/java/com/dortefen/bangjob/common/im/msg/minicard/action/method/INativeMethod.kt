package com.dortefen.bangjob.common.im.msg.minicard.action.method

import android.content.Context

import com.dortefen.bangjob.common.im.msg.minicard.action.IDynamicActionDispatcher
import com.dortefen.hrg.minicard.beans.DynamicAction

interface INativeMethod {

    /**
     * 事件处理
     * @param context 上下文
     * @param dynamicActionDispatcher 事件分发处理接口
     * @param actionData 当前待执行的事件数据
     * @param invokeTimes 当前原生方法队列总共会执行几次，用来标识次数相关的逻辑
     * @return 是否执行成功，true - 表示执行成功，false - 表示执行失败
     */
    fun invoke(
        context: Context,
        dynamicActionDispatcher: IDynamicActionDispatcher,
        actionData: DynamicAction,
        invokeTimes: Int
    ): Boolean

    /**
     * 事件分发后取消处理
     */
    fun cancel()
}
