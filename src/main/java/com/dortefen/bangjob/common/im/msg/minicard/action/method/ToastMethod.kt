/*
 * Shows the title param with ZPToast and returns true when it is a String. Missing params, a
 * missing title or a non-String value return false with no toast. cancel does nothing.
 */
package com.dortefen.bangjob.common.im.msg.minicard.action.method

import android.content.Context

import com.dortefen.bangjob.common.im.msg.minicard.action.IDynamicActionDispatcher
import com.dortefen.hrg.minicard.beans.DynamicAction
import com.dortefen.zpb.platform.api.toast.ZPToast

class ToastMethod : INativeMethod {
    override fun invoke(
        context: Context,
        dynamicActionDispatcher: IDynamicActionDispatcher,
        actionData: DynamicAction,
        invokeTimes: Int
    ): Boolean {
        val title = actionData.params?.get("title")
        if (title is String) {
            ZPToast.showToast(title)
            return true
        }
        return false
    }

    override fun cancel() {
    }
}
