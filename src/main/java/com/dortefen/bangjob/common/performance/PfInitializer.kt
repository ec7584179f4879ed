/*
 * Holds process-wide performance state: init stores the IPerfProtocol used for uid, version and
 * uploading, and setPfConfig fills the white-screen config that reporters check before sending
 * anything.
 */
package com.dortefen.bangjob.common.performance

import com.dortefen.bangjob.common.performance.interf.IPerfProtocol
import com.dortefen.bangjob.common.performance.whitescreen.config.WhiteScreenConfig
import com.dortefen.hrg.utils.json.JsonUtils
import org.json.JSONObject

object PfInitializer {
    var perfParams: IPerfProtocol? = null
    var whiteScreenConfig: WhiteScreenConfig? = null

    fun init(perfParams: IPerfProtocol?) {
        this.perfParams = perfParams
    }


    private fun setWhiteScreenConfig(configStr: String?) {
        if (configStr == null) return
        whiteScreenConfig = JsonUtils.fromJson(configStr, WhiteScreenConfig::class.java)
    }

    fun setPfConfig(configStr: String?) {
        if (configStr == null) return
        try {
            val jsonObject = JSONObject(configStr)
            // Exceptions from JSON parsing or from fromJson are swallowed here, leaving the
            // previous config in place.
            setWhiteScreenConfig(jsonObject.optString("whiteScreen"))
        }catch (e:Exception){

        }
    }
}
