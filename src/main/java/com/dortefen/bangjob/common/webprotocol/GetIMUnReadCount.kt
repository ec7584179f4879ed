package com.dortefen.bangjob.common.webprotocol

import com.dortefen.bangjob.common.im.core.IMMessageNoReadManager
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import org.json.JSONObject

/**
 * 返回当前 IM 未读会话数：{"sessionCount": n}
 */
class GetIMUnReadCount(context: WebContext) : AbstractWebInvokeParser<GetIMUnReadCount.Params>(context) {
    override fun parse(json: String): Params = Params()

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val json = JSONObject()
        json.put("sessionCount", IMMessageNoReadManager.getInstance().sessionCount)
        callbackWeb(json.toString())
        return true
    }

    //该函数无输入参数
    class Params
}
