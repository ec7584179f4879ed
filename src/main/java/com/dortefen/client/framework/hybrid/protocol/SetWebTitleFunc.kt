package com.dortefen.client.framework.hybrid.protocol

import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

/**
 * 页面设置标题栏文字：{"title":"..."}
 */
class SetWebTitleFunc(context: WebContext) : AbstractWebInvokeParser<SetWebTitleFunc.Params>(context) {

    class Params {
        var title: String? = null
    }

    override fun parse(json: String): Params? {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val title = data?.title ?: return true
        webView?.changePageInfoInterface?.changeTitle(title)
        return true
    }
}
