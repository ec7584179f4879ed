package com.dortefen.bangjob.common.webprotocol

import android.os.Bundle
import android.text.TextUtils
import com.dortefen.bangjob.job.publish.NumberPublishHelper
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

/**
 * 打开号码发布的职位编辑页；编辑结束后回 {"code":1} 或 {"code":0}
 */
class JobEditPickerFunc(context: WebContext) : AbstractWebInvokeParser<JobEditPickerFunc.Params>(context) {
    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java) ?: Params()
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        if (data == null || TextUtils.isEmpty(data.infoId)) {
            return true
        }
        val bundle = Bundle()
        bundle.putString("infoId", data.infoId)
        data.moduleKey?.let { bundle.putString("moduleKey", it) }
        data.modifySource?.let { bundle.putString("modifySource", it) }
        NumberPublishHelper.startModify(context.context, bundle) { success ->
            callbackWeb(if (success) """{"code":1}""" else """{"code":0}""")
        }
        return true
    }

    class Params {
        var infoId: String? = null
        var moduleKey: String? = null
        var modifySource: String? = null
    }
}
