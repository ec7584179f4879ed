/*
 * Stores and reads the whitelist for external apps that open this app. setCfg saves the "data"
 * object of a response as a JSON string under OPEN_WHITE_LIST_CFG, and fetchCfg later parses its
 * "whiteList" array back into strings.
 */
package com.dortefen.bangjob.common.operations

import com.dortefen.client.framework.utils.sp.SpManager

import org.json.JSONObject

/**
 * @Description: 外部APP拉起app处理类
 */
class OpenAppDataHandleTask {

    companion object{
        const val TAG = "ScanDataHandleTask"

        @JvmStatic
        fun setCfg(json: JSONObject?) {
            // A null json or a missing "data" object returns early and leaves any earlier stored
            // config as it was.
            val obj = json?.optJSONObject("data") ?: return
            SpManager.getSP().setString("OPEN_WHITE_LIST_CFG",obj.toString())
        }

        /**
         * @Description 获取外部app拉起app的白名单列表
         */
        fun fetchCfg(): List<String>? {
            val cfgStr = SpManager.getSP().getString("OPEN_WHITE_LIST_CFG")
            // Null means either nothing was stored or the stored text could not be read as a list.
            if (cfgStr.isNullOrEmpty()) {
                return null
            }
            try {
                val cfgJson = JSONObject(cfgStr)
                val jsonArray = cfgJson.optJSONArray("whiteList")

                val whiteList = mutableListOf<String>()
                // A missing "whiteList" array fails here and ends in the catch below, which
                // returns null.
                for (index in 0 until jsonArray.length()) {
                    val whiteStr = jsonArray.getString(index)
                    // Empty entries are dropped, so ["a", ""] gives a one-item list.
                    if (!whiteStr.isNullOrEmpty()) {
                        whiteList.add(whiteStr)
                    }
                }

                return whiteList
            } catch (e: Exception) {
                return null
            }
        }
    }
}
