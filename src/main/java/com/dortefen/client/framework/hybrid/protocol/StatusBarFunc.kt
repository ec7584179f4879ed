/*
 * Reports the status bar height to the page as a JSON string: height in dp, heightpx in pixels,
 * and a mode that is always "dark".
 */
package com.dortefen.client.framework.hybrid.protocol

import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import org.json.JSONObject

class StatusBarFunc(context: WebContext): AbstractWebInvokeParser<StatusBarFunc.Params>(context) {

    class Params

    override fun parse(json: String): Params {
        // No request fields are read, so the JSON is ignored and an empty Params is returned.
        return Params()
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val h = StatusBarHelper.getStatusBarHeight(context.context)
        val obj = JSONObject()
        // Both numbers are sent as strings, not JSON numbers.
        obj.put("height", ScreenUtils.px2dp(context.context, h).toString())
        obj.put("heightpx", h.toString())
        obj.put("mode", "dark")
        callbackWeb(obj.toString())
        return false
    }
}
