/*
 * Opens the url a page sends in the system browser through OpenSystemBrowserUtils, passing
 * "js_hybrid" as the third argument. A null result or an empty url is ignored, and invoke returns
 * true either way.
 */
package com.dortefen.client.framework.hybrid.protocol

import android.text.TextUtils
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils

class OpenBrowserFunc(context: WebContext): AbstractWebInvokeParser<OpenBrowserFunc.Params>(context) {

    class Params{
        var url:String ? = null
    }

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        if(data!=null && !TextUtils.isEmpty(data.url)){
            // Uses the parser's activity property here, not context.activity.
            OpenSystemBrowserUtils.openSystemBrowser(activity, data.url,"js_hybrid")
        }
        return true
    }
}
