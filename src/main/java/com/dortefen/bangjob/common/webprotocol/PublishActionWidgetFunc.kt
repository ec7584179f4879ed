/*
 * Opens the native publish confirmation widget for the jobId and moduleKey a web page sends, and
 * answers the page with code 1 when NumberPublishHelper runs its callback.
 */
package com.dortefen.bangjob.common.webprotocol

import com.dortefen.bangjob.job.publish.NumberPublishHelper
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

/**
 * H5需要在app打开发布二次确认弹窗的协议
 */
class PublishActionWidgetFunc(context: WebContext) : AbstractWebInvokeParser<PublishActionWidgetFunc.Params>(context) {

    override fun parse(json: String): PublishActionWidgetFunc.Params {
        val params = JsonUtils.getDataFromJson(json, Params::class.java)
        return params as Params
    }

    override fun invoke(context: WebContext, params: PublishActionWidgetFunc.Params?): Boolean {
        // Null params open nothing and send no callback, but invoke still returns true.
        if (params != null) {
            NumberPublishHelper.openActionWidgetDirect(context.context, params.jobId, params.moduleKey) {
                callbackWeb("""{"code":1}""")
            }
        }

        return true
    }

    class Params {
        var jobId: String? = null
        var moduleKey: String? = null
    }
}
