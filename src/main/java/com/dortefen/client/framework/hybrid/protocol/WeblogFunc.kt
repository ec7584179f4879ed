package com.dortefen.client.framework.hybrid.protocol

import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.zlog.page.PageInfo

/**
 * 页面埋点：{"key":"...","params":["ex1","ex2",...]}，以所在页面上报
 */
class WeblogFunc(context: WebContext) : AbstractWebInvokeParser<WeblogFunc.Params>(context) {

    class Params {
        var key: String? = null
        var params: List<String>? = null
    }

    override fun parse(json: String): Params? {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val key = data?.key
        if (key.isNullOrEmpty()) return true
        val ex = data.params ?: emptyList()
        val pageInfo = PageInfo.get(context.context)
        when (ex.size) {
            0 -> ZCMTrace.trace(pageInfo, key)
            1 -> ZCMTrace.trace(pageInfo, key, ex[0])
            2 -> ZCMTrace.trace(pageInfo, key, ex[0], ex[1])
            else -> ZCMTrace.trace(pageInfo, key, ex[0], ex[1], ex[2])
        }
        return true
    }
}
