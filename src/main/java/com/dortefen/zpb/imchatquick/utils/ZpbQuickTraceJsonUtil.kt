/*
 * Builds a JSON string from alternating key and value arguments; an odd argument count or a
 * non-String key throws inside the try and returns an empty string.
 */
package com.dortefen.zpb.imchatquick.utils

import org.json.JSONObject

object ZpbQuickTraceJsonUtil {

    fun createJsonString(vararg keyValuePairs: Any?): String {
        val jsonObject = JSONObject()
        try {
            var i = 0
            while (i < keyValuePairs.size) {
                jsonObject.put(keyValuePairs[i] as String, keyValuePairs[i + 1])
                i += 2
            }
        } catch (e: Exception) {
            return ""
        }
        return jsonObject.toString()
    }
}
