/*
 * Lets a web page open the native job-category picker and receive the chosen category as JSON.
 * invoke shows the dialog whenever parsing produced a non-null Params. Each pick is answered
 * through callbackWeb.
 */
package com.dortefen.bangjob.common.webprotocol

import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.zpb.settle.`in`.helper.SettleInHelper

import org.json.JSONObject

class SelectJobCategoryFunc(context: WebContext) : AbstractWebInvokeParser<SelectJobCategoryFunc.Params>(context) {

    override fun parse(json: String): Params {
        Logger.d("SelectJobCategoryFunc:$json")
        return JsonUtils.getDataFromJson<Params>(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        Logger.d("SelectJobCategoryFunc:$data")
        data?.let {
            SettleInHelper.showJobPickerDialog(context.activity) { cate ->
                val json = JSONObject()
                // Each pick sends one JSON object whose typeId and typeName are copied from the
                // picked category's cateId and cateName.
                json.put("typeId", cate.cateId)
                json.put("typeName", cate.cateName)
                callbackWeb(json.toString())
            }
        }
        // true is returned as soon as the dialog is requested. The page's answer arrives later
        // through callbackWeb.
        return true
    }

    class Params {
        var delayShow: String? = null
    }

}
