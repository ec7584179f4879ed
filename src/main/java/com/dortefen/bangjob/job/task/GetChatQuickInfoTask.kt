/*
 * Builds an encrypted request with one parameter, fastDealUserInfos, holding the chat users as a
 * JSON array of objects with cChatId, cSource and infoId; the reply is typed as a Result holding a
 * list of quick cards.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask
import com.dortefen.zpb.imchatquick.ChatUserVO
import com.dortefen.zpb.imchatquick.tasks.QuickCardVO
import org.json.JSONArray
import org.json.JSONObject

class GetChatQuickInfoTask(private val cUserList: List<ChatUserVO>?) : AbsEncryptTask<GetChatQuickInfoTask.Result>("https://zpimtob.58.com/mesflow/fastdeal") {
    inner class Result(var fastDealCUserInfos: ArrayList<QuickCardVO>? = null)

    init {
        /**
         * A null or empty list is sent as an empty string, not as an empty JSON array.
         */
        val jsonArr = if (cUserList.isNullOrEmpty()) {
            ""
        } else {
            val json = JSONArray()
            cUserList.forEach { json.put(it.toJson()) }
            json.toString()
        }
        addParams("fastDealUserInfos", jsonArr)
    }
}

private fun ChatUserVO.toJson(): JSONObject = JSONObject().apply {
    put("cChatId", cChatId)
    put("cSource", cSource)
    put("infoId", infoId)
}
