package com.dortefen.bangjob.common.webprotocol

import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.service.location.CFLocationBaseService
import org.json.JSONObject

/**
 * 返回最近一次定位的经纬度；还没有定位时为空串
 */
class GetLocationFunc(context: WebContext) : AbstractWebInvokeParser<GetLocationFunc.Params>(context) {
    override fun parse(json: String): Params = Params()

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val location = Docker.getService(CFLocationBaseService::class.java)
        val json = JSONObject()
        json.put("longitude", location?.longtitudeStr ?: "")
        json.put("latitude", location?.latitudeStr ?: "")
        callbackWeb(json.toString())
        return true
    }

    //该函数无输入参数
    class Params
}
