/*
 * Answers the web page with the render timing data that WebPageRenderStatistic holds for the host
 * activity, serialized as JSON. The incoming Params has no fields, so the payload's content is
 * ignored.
 */
package com.dortefen.bangjob.common.webprotocol

import android.app.Activity
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zp.dataanalysis.WebPageRenderStatistic

class WebApmHandler(context: WebContext) : AbstractWebInvokeParser<WebApmHandler.Params>(context) {

    class Params

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val webVesselInitDataAndRemove = WebPageRenderStatistic.getInstance().getWebVesselInitDataAndRemove(context.activity as Activity)
        // When the statistic returns no data, the page receives an empty JSON object instead of
        // null.
        val result = JsonUtils.toJson(webVesselInitDataAndRemove ?: emptyMap<String, String>())
        Logger.d("WebApmHandler", "collectVesselInitTime result: $result")
        callbackWeb(result)
        return false
    }
}
