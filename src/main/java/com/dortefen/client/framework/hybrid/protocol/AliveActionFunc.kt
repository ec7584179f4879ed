package com.dortefen.client.framework.hybrid.protocol

import com.dortefen.client.framework.hybrid.HybridMgr
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 页面查询应用支持的协议：回传 {"actions":[已注册的协议名...]}
 */
class AliveActionFunc(context: WebContext) : AbstractWebInvokeParser<AliveActionFunc.Params>(context) {

    class Params

    override fun parse(json: String): Params {
        return Params()
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val actions = JSONArray()
        HybridMgr.getInstance().webInvokeParserHashMap.keys.sorted().forEach { actions.put(it) }
        callbackWeb(JSONObject().put("actions", actions).toString())
        return true
    }
}
