package com.dortefen.bangjob.common.webprotocol

import com.dortefen.bangjob.job.publish.NumberPublishHelper
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

/**
 * 进入号码发布流程；发布成功后回 {"code":1}
 */
class EnterPublishFunc(context: WebContext) : AbstractWebInvokeParser<EnterPublishFunc.Params>(context) {
    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java) ?: Params()
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val activity = context.activity ?: return true
        NumberPublishHelper.startNumberPublish(activity, data?.openPubSuccess ?: true, data?.source) {
            callbackWeb("""{"code":1}""")
        }
        return true
    }

    class Params {
        var source: String? = null
        var openPubSuccess: Boolean = true
    }
}
