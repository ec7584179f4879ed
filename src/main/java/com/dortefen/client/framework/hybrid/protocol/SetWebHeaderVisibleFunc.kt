package com.dortefen.client.framework.hybrid.protocol

import android.view.View
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

/**
 * 页面显示/隐藏标题栏：{"visible":true}
 */
class SetWebHeaderVisibleFunc(context: WebContext) : AbstractWebInvokeParser<SetWebHeaderVisibleFunc.Params>(context) {

    class Params {
        var visible = true
    }

    override fun parse(json: String): Params? {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        if (data == null) return true
        webView?.changePageInfoInterface?.setHeaderBarVisible(if (data.visible) View.VISIBLE else View.GONE)
        return true
    }
}
