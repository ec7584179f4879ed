/*
 * Uses a DynamicAction's action string as a route for ZPRouter.jump. A null or empty action
 * returns false without jumping; otherwise true is returned once the jump call returns. cancel
 * does nothing.
 */
package com.dortefen.bangjob.common.im.msg.minicard.action.method

import android.content.Context

import com.dortefen.bangjob.common.im.msg.minicard.action.IDynamicActionDispatcher
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.hrg.minicard.beans.DynamicAction

class RouteMethod : INativeMethod {
    override fun invoke(
        context: Context,
        dynamicActionDispatcher: IDynamicActionDispatcher,
        actionData: DynamicAction,
        invokeTimes: Int
    ): Boolean {
        val action = actionData.action
        if (action.isNullOrEmpty()) {
            return false
        }
        ZPRouter.jump(context, action)
        return true
    }

    override fun cancel() {
    }
}
