/*
 * Holds one vehicle-mode selection, read from the JSON key "vehiclemode", and copies its current
 * value into the publish and AI request maps. parseObject builds a new instance from JSON. The map
 * and content methods read carModeVo. setActionCarModeVo changes that same object in place.
 */
package com.dortefen.client.module.number.NRPublish.bean.dynamics.car

import com.google.gson.annotations.SerializedName
import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynBaseVo
import com.dortefen.client.module.number.publish.bean.carmode.PublishActionCarModeVo
import com.dortefen.hrg.utils.json.JsonUtils
import java.io.Serializable

class DnyCarVo : DynBaseVo(), Serializable {
    @SerializedName("vehiclemode")
    var carModeVo: PublishActionCarModeVo? = null

    override fun parseObject(json: String?): DynBaseVo {
        return JsonUtils.fromJson(json, DnyCarVo::class.java)
    }

    override fun getPublishParams(requestMap: HashMap<String, Any>) {
        // With no mode parsed, both maps are left unchanged. A null currValue is sent as an empty
        // string.
        val carModeVo = carModeVo ?: return
        val currValue = carModeVo.currValue ?: ""
        this.carModeVo?.submitParam?.let {
            requestMap[it] = currValue
        }
    }

    override fun getAIParams(requestAIMap: HashMap<String, Any>) {
        val carModeVo = carModeVo ?: return
        val currValue: String = carModeVo.currValue ?: ""
        this.carModeVo?.submitParam?.let {
            requestAIMap[it] = currValue
            // The AI map also gets the display name under the same key plus "text", so submitParam
            // "mode" fills both "mode" and "modetext".
            requestAIMap[it + "text"] = getContentValue()
        }
    }

    override fun getContentValue(): String {
        return carModeVo?.currValueName ?: ""
    }

    fun getCurrValue(): String {
        return carModeVo?.currValue ?: ""
    }

    fun setActionCarModeVo(currValue: String, currValueName: String) {
        // Does nothing while carModeVo is null, so this can only update a selection that came from
        // parsing.
        this.carModeVo?.apply {
            this.currValue = currValue
            this.currValueName = currValueName
        }
    }
}
