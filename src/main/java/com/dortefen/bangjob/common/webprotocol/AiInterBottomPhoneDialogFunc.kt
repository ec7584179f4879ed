/*
 * Lets a web page open the phone bottom dialog: parse maps the JSON to Params, and invoke builds a
 * PhoneBean from phone, contentTxt and source and shows the dialog with deliverId. If the payload
 * is missing or the phone is empty, nothing is shown, and invoke returns true either way.
 */
package com.dortefen.bangjob.common.webprotocol

import android.text.TextUtils
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.jobb.information.interview.view.dialog.AiResumePhoneBottomDialog

class AiInterBottomPhoneDialogFunc(context: WebContext) :
    AbstractWebInvokeParser<AiInterBottomPhoneDialogFunc.Params>(context) {
    override fun parse(json: String): Params? {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        // No dialog is shown without a number, and the page gets no callback in this case.
        if (data == null || TextUtils.isEmpty(data.phone)) {
            return true
        }
        AiResumePhoneBottomDialog.create(
            context.getContext(), AiResumePhoneBottomDialog.PhoneBean(data.phone, data.contentTxt, data.source), data.deliverId
        ).show()
        return true
    }

    class Params {
        var phone: String? = null
        var contentTxt: String? = null
        var deliverId: String? = null
        var source: String? = "2"
    }
}
