/*
 * Models a single-wheel picker field whose state is the one `leftUnit`. `parseObject` builds an
 * instance from JSON, and the output methods all read that unit's `currValue`. `getPublishParams`
 * sends the raw value, `getAIParams` also sends a display label, and `getContentValue` builds that
 * label from the matching node's `dataName` with the unit's prefix and suffix.
 */
package com.dortefen.client.module.number.NRPublish.bean.dynamics.singlepick

import android.text.TextUtils
import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynBaseVo
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo
import com.dortefen.hrg.utils.json.JsonUtils

class DnySingleWheelVo : DynBaseVo() {

    var leftUnit: WheelPickVo? = null

    override fun parseObject(json: String?): DynBaseVo {
        return JsonUtils.fromJson<DnySingleWheelVo>(json, DnySingleWheelVo::class.java)
    }

    override fun getPublishParams(requestMap: HashMap<String, Any>) {
        if (leftUnit == null) return
        leftUnit?.submitParam?.let { submitParam ->
            val value = leftUnit?.currValue ?: ""
            requestMap[submitParam] = value
        }
    }

    override fun getAIParams(requestAIMap: HashMap<String, Any>) {
        if (leftUnit == null) return
        leftUnit?.submitParam?.let { submitParam ->
            val value = leftUnit?.currValue ?: ""
            // The label key is `submitParam` with "text" appended, so "city" becomes "citytext".
            val textKey = "${submitParam}text"
            val contentValue = getContentValue()
            requestAIMap[submitParam] = value
            requestAIMap[textKey] = contentValue ?: ""
        }
    }

    override fun getContentValue(): String? {
        if (leftUnit == null) return ""
        var value = ""
        // With no matching node the label stays empty, so a prefix or suffix is never returned on
        // its own.
        if (!TextUtils.isEmpty(getCurData())) {
            val unitPrefix = leftUnit?.unitPrefix ?: ""
            val unitSuffix = leftUnit?.unitSuffix ?: ""
            value = "$unitPrefix${getCurData()}$unitSuffix"
        }
        return value
    }

    /**
     * Returns the `dataName` of the first node whose `dataValue` equals `currValue`, where a null
     * `currValue` is compared as "". It returns "" when the list is null or nothing matches.
     */
    private fun getCurData(): String {
        leftUnit?.unitDataList?.forEach { unitNode ->
            if (unitNode.dataValue == (leftUnit?.currValue ?: "")) {
                return unitNode.dataName
            }
        }
        return ""
    }
}
