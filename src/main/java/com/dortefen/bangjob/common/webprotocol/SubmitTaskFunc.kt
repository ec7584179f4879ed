/*
 * Commits a task to TaskManager when the web page asks. When the page's params string is
 * non-empty, it is parsed into a map and passed along with the task id.
 */
package com.dortefen.bangjob.common.webprotocol

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dortefen.bangjob.common.task.TaskManager
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

class SubmitTaskFunc(context: WebContext) : AbstractWebInvokeParser<SubmitTaskFunc.Params>(context) {

    class Params() {

        @SerializedName("taskId")
        var taskId: String? = null

        @SerializedName("platform")
        var platform: String? = null

        @SerializedName("params")
        var params: String? = null
    }

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, bean: Params?): Boolean {
        // A null bean or an empty taskId commits nothing, and the call still returns true.
        if (!TextUtils.isEmpty(bean?.taskId)) {
            if (!TextUtils.isEmpty(bean?.params)) {
                // params arrives as a JSON string inside the payload, not as a nested object, so
                // JsonUtils.parseJsonToMap converts it here.
                TaskManager.commitTask(bean?.taskId, JsonUtils.parseJsonToMap(bean?.params))
            } else {
                TaskManager.commitTask(bean?.taskId)
            }
        }
        return true
    }

}
