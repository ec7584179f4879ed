/*
 * Payload for a white-screen error, fixed to PfType.blankError, which getReportMap converts into
 * the form the error-report endpoint receives.
 */
package com.dortefen.bangjob.common.performance.whitescreen.bean

import com.dortefen.bangjob.common.performance.bean.PfBaseData
import com.dortefen.bangjob.common.performance.bean.PfType
import org.json.JSONArray
import org.json.JSONObject

class WhiteScreenData(
    projectId: String? = null,
    pageName: String? = null,
    pageTitle: String? = null,
    message: String? = null,
    extends: String? = null,
    uid: String? = null,
    createTime: String? = null,
    version: String? = null,
) : PfBaseData(projectId,pageName, pageTitle, PfType.blankError,message,extends,uid,createTime,version) {

    fun getReportMap(): HashMap<String, Any> {
        val jsonObject = JSONObject()
        // On failure the array receives Unit instead of the object
        val json: Any = try {
            // Null fields are written as empty strings so every key is present.
            jsonObject.put("url",pageName ?: "")
            jsonObject.put("title",pageTitle ?: "")
            jsonObject.put("type",pfType?.value ?: "")
            jsonObject.put("message",message ?: "")
            jsonObject.put("extends",extends ?: "")
            jsonObject.put("version",version ?: "")
            // The time is taken when the map is built, not from createTime.
            jsonObject.put("time",System.currentTimeMillis())
            jsonObject.put("id",projectId ?: "")
        }catch (_:Exception){
            Unit
        }
        return HashMap<String, Any>().apply {
            // The map carries a single key, monitor_log, holding a one-element array with the
            // event.
            put("monitor_log", JSONArray().put(json))
        }
    }
}
