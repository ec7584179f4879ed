/*
 * Hands a third-party authorization request from the web page to ThirdAuthMrg.openThirdAuth,
 * passing the page's type string and optional extra object. Nothing is sent back to the page here.
 */
package com.dortefen.bangjob.common.webprotocol

import com.dortefen.bangjob.common.utils.ThirdAuthMrg
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import org.json.JSONObject

class ThirdAuthFunc(context: WebContext) : AbstractWebInvokeParser<ThirdAuthFunc.Params>(context) {

    class Params {
        var type: String? = null
        var extra: JSONObject? = null
    }

    override fun parse(json: String): Params {
        Logger.d("ThirdAuthFunc:$json")
        val jsonObject = JSONObject(json)
        val params = Params()
        params.type = jsonObject.optString("type")
        // optJSONObject gives null when extra is absent or not an object, while type, read through
        // optString, is never null.
        params.extra = jsonObject.optJSONObject("extra")
        return params
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        Logger.d("ThirdAuthFunc", "$data")
        data?.run {
            ThirdAuthMrg.openThirdAuth(context.context, type, extra)
        }
        return true
    }
}
