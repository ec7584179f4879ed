/*
 * Adds a quick reply when isAdd is set or edits one by messageId, then execute1 turns the response
 * into a CommAsk.
 */
package com.dortefen.zpb.imchatquick.commask.task

import com.dortefen.zpb.imchatquick.base.ZpIMQuickBaseTask
import com.dortefen.zpb.imchatquick.commask.bean.CommAsk
import io.reactivex.Observable
import org.json.JSONObject

class UpdateCommAskTask(
    private val isAdd: Boolean,
    val msg: String? = null,
    val id: Int? = null
) : ZpIMQuickBaseTask<String>(if (isAdd) "https://quickreply.example/fastReply/add" else "https://quickreply.example/fastReply/update") {
    init {
        if (isAdd) addParam("content", msg)
        else {
            addParam("messageId", id)
            addParam("content", msg)
        }
    }

    fun execute1(): Observable<CommAsk> {
        return super.execute().map {
            // An edit returns the sent text and id; an add parses the response JSON, where optInt
            // gives 0 for a missing messageId.
            if (!isAdd) CommAsk(msg, id) else {
                val obj = JSONObject(it)
                CommAsk(obj.optString("content"), obj.optInt("messageId"))
            }
        }
    }
}
