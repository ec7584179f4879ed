/*
 * Handles a back request from the page. If is_backtoroot is true, it closes the source page at
 * once. Otherwise it steps back in the web view's history and closes the page only when there is
 * no history left.
 */
package com.dortefen.client.framework.hybrid.protocol

import com.google.gson.annotations.SerializedName
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.base.BaseActivity
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

class WebBackFunc(context: WebContext) : AbstractWebInvokeParser<WebBackFunc.Params>(context) {

    class Params{

        @SerializedName("is_backtoroot")
        var isBackport = false
    }

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        // Nothing happens unless the request parsed and the hosting activity is a BaseActivity.
        if(data!=null && context.activity is BaseActivity){

            if(data.isBackport){
                closeSourcePage()
            }else{
                //判断H5是否可以回退
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    closeSourcePage()
                }
            }
        }
        return true
    }

}
