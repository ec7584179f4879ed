/*
 * Opens the native area editor from a web page and returns the chosen address to it. invoke copies
 * the page's Params into a JobAreaVo, starts PublishAreaEditActivity for a result under
 * requestCode and registers this object as the result listener. onActivityResult then reads the
 * JobAreaVo from the resultVo extra, converts it back into Params and sends it to the page as
 * JSON. Both conversions map the same fields, with numeric values carried as strings on the web
 * side.
 */
package com.dortefen.bangjob.common.webprotocol

import android.app.Activity
import android.content.Intent

import com.google.gson.annotations.SerializedName
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.core.utils.NumberUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.jobb.audit.publishmap.bean.JobAreaVo
import com.dortefen.jobb.audit.publishmap.view.PublishAreaEditActivity

/**
 * 包括拖动、搜索选择地址
 */
class OpenAuditAddressFunc(context: WebContext) : AbstractWebInvokeParser<OpenAuditAddressFunc.Params>(context) {

    /**
     * Used both when starting the editor and to filter results, so the two uses must stay equal.
     */
    var requestCode = 100

    override fun parse(json: String): Params? {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, params: Params?): Boolean {
        if (params == null) return true

        val intent = PublishAreaEditActivity.launchIntent(context.activity, hybridModel2CompModel(params), params.from)

        // When no intent is built the editor is not opened and no result listener is registered.
        if (intent == null) return true

        // If the activity is null the start is skipped, but the listener below is still
        // registered.
        context.activity?.startActivityForResult(intent, requestCode)

        registerOnActivityResultListener(requestCode, context, this)

        return true
    }

    override fun onActivityResult(context: WebContext?, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != this.requestCode) return

        // Results other than RESULT_OK, or without a JobAreaVo under resultVo, send nothing back,
        // so a cancelled edit leaves the page without a callback.
        if (resultCode == Activity.RESULT_OK && data != null && data.getSerializableExtra("resultVo") is JobAreaVo) {
            val vo: JobAreaVo? = data.getSerializableExtra("resultVo") as? JobAreaVo

            if (vo != null) {
                val jsonResponse = compModel2HybridModel(vo)
                callbackWeb(JsonUtils.toJson(jsonResponse))
            }
        }
    }

    /**
     * Parses the string fields with NumberUtils; localId is parsed with -1 passed as the extra
     * argument, unlike the other ids. A null bean gives a JobAreaVo with its own defaults.
     */
    private fun hybridModel2CompModel(bean: Params?): JobAreaVo {
        val vo = JobAreaVo()
        bean?.run {
            vo.latitude = NumberUtils.parseDouble(latitude)
            vo.longitude = NumberUtils.parseDouble(longitude)
            vo.cityId = NumberUtils.parseInt(cityId)
            vo.dispLocalId = NumberUtils.parseInt(localId, -1)
            vo.bussId = NumberUtils.parseInt(circleId)


            vo.cityName = cityName
            vo.dispLocalName = localName
            vo.bussName = circleName
            vo.address = detailAddress
            vo.workAddress = workAddress
            vo.addressDesc = addressDesc
            vo.floorNumber = floorNumber
        }
        return vo
    }

    /**
     * Reverses the mapping with toString, so a cityId of 12 becomes "12" and a latitude of 31.2
     * becomes "31.2"; from is not set and keeps its empty default.
     */
    private fun compModel2HybridModel(bean: JobAreaVo?): Params {
        val response = Params()
        bean?.run {
            response.latitude = latitude.toString()
            response.longitude = longitude.toString()
            response.cityId = cityId.toString()
            response.localId = dispLocalId.toString()
            response.circleId = bussId.toString()

            response.cityName = cityName
            response.localName = dispLocalName
            response.circleName = bussName
            response.detailAddress = address
            response.workAddress = workAddress
            response.addressDesc = addressDesc
            response.floorNumber = floorNumber
        }
        return response
    }

    class Params {

        @SerializedName("from")
        var from: String? = ""

        @SerializedName("workAddress")
        var workAddress: String? = ""

        @SerializedName("addressDesc")
        var addressDesc: String? = ""

        @SerializedName("floorNumber")
        var floorNumber: String? = ""

        @SerializedName("detailAddress")
        var detailAddress: String? = ""

        @SerializedName("cityName")
        var cityName: String? = ""

        /**
         * Numeric ids and coordinates are strings defaulting to "0" and "0.0", so a field the page
         * leaves out still converts to zero.
         */
        @SerializedName("cityId")
        var cityId = "0"

        @SerializedName("localName")
        var localName: String? = ""

        @SerializedName("localId")
        var localId = "0"

        @SerializedName("circleName")
        var circleName: String? = ""

        @SerializedName("circleId")
        var circleId = "0"

        @SerializedName("latitude")
        var latitude = "0.0"

        @SerializedName("longitude")
        var longitude = "0.0"
    }
}
