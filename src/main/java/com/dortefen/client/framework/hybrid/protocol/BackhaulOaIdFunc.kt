/*
 * Answers a page's request by reading the value from MiitManager's getOAID and passing it back
 * through callbackWeb in a one-entry map under the key "oaid".
 */
package com.dortefen.client.framework.hybrid.protocol

import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.miit.MiitManager

class BackhaulOaIdFunc(context: WebContext) : AbstractWebInvokeParser<BackhaulOaIdFunc.Params>(context){

    /**
     * Empty because the request carries no inputs, and invoke never reads data.
     */
    class Params

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val map = HashMap<String, Any>()
        val oaid = MiitManager.getInstance().getOAID()
        map["oaid"] = oaid
        // The page receives the map as a JSON object, e.g. {"oaid":"abc"}.
        callbackWeb(map)
        // Returns true whatever value was read.
        return true
    }
}
