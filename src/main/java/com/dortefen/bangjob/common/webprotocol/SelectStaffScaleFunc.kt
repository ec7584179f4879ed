/*
 * Shows a company staff-scale picker for the web page. parse maps the page's JSON id and name into
 * a JobStaffScaleItemVo that serves as the preset selection. invoke opens the dialog through
 * SettleInHelper, and the picked item goes back to the page as JSON under the same id and name
 * keys.
 */
package com.dortefen.bangjob.common.webprotocol

import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.zpb.settle.`in`.helper.SettleInHelper
import com.dortefen.zpb.settle.`in`.userguide.staffscale.bean.JobStaffScaleItemVo
import org.json.JSONObject

class SelectStaffScaleFunc(context: WebContext) : AbstractWebInvokeParser<SelectStaffScaleFunc.Params>(context) {


    data class Params(
            var select: JobStaffScaleItemVo? = null
    )

    override fun parse(json: String): Params {
        Logger.d("SelectStaffScaleFunc:$json")
        val jsonObject = JSONObject(json)

        /**
         * optString returns a non-null string for absent keys, so the preset item is always built,
         * even when the page sends no choice.
         */
        val vo = JobStaffScaleItemVo()
        vo.data = jsonObject.optString("name")
        vo.id = jsonObject.optString("id")
        return Params(vo)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        Logger.d("SelectStaffScaleFunc", "$data")
        data?.run {
            SettleInHelper.showCompanyScaleDialog(context.activity, select) {
                val jsonObject = JSONObject()
                // The picked item may be null. JSONObject.put with a null value removes the key,
                // so the page can get an object without id or name.
                jsonObject.put("id", it?.id)
                jsonObject.put("name", it?.data)
                callbackWeb(jsonObject.toString())
            }
        }
        return true
    }
}
