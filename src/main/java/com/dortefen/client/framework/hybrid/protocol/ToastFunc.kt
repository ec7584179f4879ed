package com.dortefen.client.framework.hybrid.protocol

import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.zpb.platform.api.toast.ZPToast

/**
 * 页面弹出提示：{"msg":"..."}
 */
class ToastFunc(context: WebContext) : AbstractWebInvokeParser<ToastFunc.Params>(context) {

    class Params {
        var msg: String? = null
    }

    override fun parse(json: String): Params? {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val msg = data?.msg
        if (!msg.isNullOrEmpty()) {
            ZPToast.showToast(msg)
        }
        return true
    }
}
