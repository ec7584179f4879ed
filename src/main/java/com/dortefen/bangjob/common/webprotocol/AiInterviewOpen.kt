/*
 * Shows the AI video open-state dialog from page arguments. Invoke copies isSuccess, content and
 * btnText into an OpenStateTipsVo and passes it to the dialog with a lambda that answers the page
 * with an empty string. The page hears back only when the dialog runs that lambda.
 */
package com.dortefen.bangjob.common.webprotocol

import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.jobb.information.interview.bean.OpenStateTipsVo
import com.dortefen.jobb.information.interview.view.dialog.AIVideoOpenStateDialog

class AiInterviewOpen(context: WebContext) :
    AbstractWebInvokeParser<AiInterviewOpen.Params>(context) {
    override fun parse(json: String): Params? {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val stateTipsVo = OpenStateTipsVo()
        // A null payload or a missing or null isSuccess counts as false.
        stateTipsVo.isSuccess = data?.isSuccess ?: false
        stateTipsVo.content = data?.content
        stateTipsVo.btnText = data?.btnText

        AIVideoOpenStateDialog.newDialog(
            context.getContext(), stateTipsVo
        ) { callbackWeb("") }.show()
        return true
    }

    class Params {
        var isSuccess: Boolean? = null
        var content: String? = null
        var btnText: String? = null
    }
}
