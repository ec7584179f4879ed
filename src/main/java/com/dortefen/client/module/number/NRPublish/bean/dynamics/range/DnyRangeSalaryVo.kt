/*
 * Models a salary item held in one BasicSalaryVo and formats its current value two ways.
 * getRequestValue gives the value sent in params, with the "面议" value cleared to empty.
 * getCurrentValue builds the display text, turning underscores into dashes or adding the unit
 * suffix.
 */
package com.dortefen.client.module.number.NRPublish.bean.dynamics.range

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynBaseVo
import com.dortefen.client.module.number.publish.bean.salary.BasicSalaryVo
import com.dortefen.hrg.utils.json.JsonUtils
import java.util.HashMap

class DnyRangeSalaryVo : DynBaseVo() {

    /**
     * Gson reads this field from the JSON name submit_turnoverac, not salaryUnit.
     */
    @SerializedName(value = "submit_turnoverac")
    var salaryUnit: BasicSalaryVo? = null

    override fun parseObject(json: String?): DynBaseVo {
        return JsonUtils.fromJson(json, DnyRangeSalaryVo::class.java)
    }

    override fun getPublishParams(requestMap: HashMap<String, Any>) {

        if (salaryUnit == null) return
        var curr= getRequestValue()?:""

        salaryUnit?.submitParam?.let { key-> requestMap.put(key,curr) }
    }

    override fun getAIParams(requestAIMap: HashMap<String, Any>) {

        if (salaryUnit == null) return
        var curr= getRequestValue()?:""

        // The raw value goes under the key and the display form under key plus "text"; "3000_5000"
        // is sent raw and shown as "3000-5000".
        salaryUnit?.submitParam?.let { key-> requestAIMap.put(key,curr); requestAIMap.put(key+"text", getContentValue())}

    }

    override fun getContentValue(): String {

        return getCurrentValue()
    }

    private fun getCurrentValue(): String {

        var cr= salaryUnit?.currValue

        // A null current value shows as empty text.
        if (cr == null) return ""
        //面议
        if ("面议" == cr) cr = ""
        //有_,拼接"-"
        else if (cr.contains("_")) cr = cr.replace("_", "-")
        else {
            // Only a single value without an underscore gets the suffix; "5" with suffix "k" shows
            // "5k", while a range gets no suffix.
            if (!TextUtils.isEmpty(salaryUnit?.unitSuffix))
                cr += salaryUnit?.unitSuffix
        }

        return cr
    }

    private fun getRequestValue(): String? {

        var cr= salaryUnit?.currValue
        // Underscores are kept here, so a range is submitted as "3000_5000".
        return if (cr.isNullOrEmpty() || cr == "面议") "" else cr
    }
}
