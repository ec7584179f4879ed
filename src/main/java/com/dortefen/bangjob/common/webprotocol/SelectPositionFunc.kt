package com.dortefen.bangjob.common.webprotocol

import android.app.Activity
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.module.number.publish.ZpNumberPublish

/**
 * 选择工作地点：页面传入当前地址，选择结果原样回给页面
 */
class SelectPositionFunc(context: WebContext) : AbstractWebInvokeParser<String>(context) {

    override fun parse(json: String): String = json

    override fun invoke(context: WebContext, data: String?): Boolean {
        val activity = context.activity as? Activity ?: return true
        ZpNumberPublish.getInstance().toAreaSelect(activity, data) {
            callbackWeb(it)
        }
        return true
    }
}
