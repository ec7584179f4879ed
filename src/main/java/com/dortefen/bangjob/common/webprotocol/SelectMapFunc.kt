/*
 * Opens the native area-edit screen for a web page. The screen starts from the business latitude
 * and longitude in Params. Whatever the screen hands back is forwarded to the page unchanged
 * through callbackWeb.
 */
package com.dortefen.bangjob.common.webprotocol

import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.zpb.settle.`in`.helper.SettleInHelper

class SelectMapFunc(context: WebContext) : AbstractWebInvokeParser<SelectMapFunc.Params>(context) {

    override fun parse(json: String): Params {
        Logger.d("SelectMapFunc:$json")
        return JsonUtils.getDataFromJson<Params>(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        Logger.d("SelectMapFunc:$data")
        data?.let {
            // Latitude and longitude are passed on as strings, and either may be null. Inside the
            // callback, it refers to the screen's result, not to Params.
            SettleInHelper.startAreaEditActivity(context.activity, it.businessLatitude, it.businessLongitude) {
                callbackWeb(it)
            }
        }
        // true is returned even when Params is null and no screen is opened.
        return true
    }

    class Params {
        var areaId: String? = null
        var areaName: String? = null
        var businessId: String? = null
        var businessLatitude: String? = null
        var businessLongitude: String? = null
        var businessName: String? = null
        var cityId: String? = null
        var cityName: String? = null
    }

}
