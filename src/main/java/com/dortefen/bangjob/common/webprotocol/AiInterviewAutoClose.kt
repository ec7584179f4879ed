/*
 * Shows a two-button bottom dialog described by the page. Title and subTitle fill the text,
 * buttonList[0] names the cancel button, and buttonList[1] names the confirm button and holds the
 * URL it opens. Every read uses safe calls and getOrNull, so a null payload or a list shorter than
 * two passes nulls on instead of failing. Nothing is reported back to the page.
 */
package com.dortefen.bangjob.common.webprotocol

import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.jobb.information.interview.view.dialog.ZPBCommonBottomDialog

class AiInterviewAutoClose(context: WebContext) :
    AbstractWebInvokeParser<AiInterviewAutoClose.Params>(context) {

    override fun parse(json: String): Params? {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        ZPBCommonBottomDialog.Builder(context.getContext())
            .setTitle(data?.title)
            .setContent(data?.subTitle)
            .setCancelButton(data?.buttonList?.getOrNull(0)?.buttonName) {
                //取消按钮无额外操作
            }
            .setConfirmButton(data?.buttonList?.getOrNull(1)?.buttonName) {
                // The list is read again when the button is tapped. With only one button in the
                // list, both the name and actionUrl are null here.
                ZPRouterProvider.jump(context.getContext(), data?.buttonList?.getOrNull(1)?.actionUrl)
            }
            .build().show()
        return true
    }

    class Params {
        var title: String? = null
        var subTitle: String? = null
        var buttonList: List<ButtonListDTO>? = null

        class ButtonListDTO {
            var type: Any? = null
            var buttonName: String? = null
            var actionUrl: String? = null
        }
    }
}
