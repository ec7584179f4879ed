/*
 * Holds a greeting-card message taken from a command payload and writes it into the local IM
 * message store. `build` parses the JSON into an instance, then `insertLocalMsg` converts
 * `msgContent` to an `IMMessage` and inserts it for the target chat.
 */
package com.dortefen.bangjob.common.im.command

import android.text.TextUtils
import com.common.gmacs.msg.IMMessage
import com.dortefen.bangjob.common.im.core.IMMessageMgr
import org.json.JSONObject

data class InsertIMGreetCardEvent(
    var toChatId: String? = null,
    val toSource: Int,
    var refer: String? = null,
    var msgContent: String? = null
) {

    fun insertLocalMsg() {
        // `build` stores missing fields as `""`, so this check drops payloads that lack
        // `toChatId`, `refer` or `msgContent`.
        if (TextUtils.isEmpty(toChatId) || TextUtils.isEmpty(msgContent) || TextUtils.isEmpty(refer)) {
            return
        }
        // If the content cannot be converted, the result is null and nothing is inserted.
        val imMessage: IMMessage? = IMMessageMgr.toIMMessage(msgContent)
        imMessage?: return
        IMMessageMgr.insertLocalMessage(
            imMessage,
            toChatId,
            refer,
            toSource,
            false,
            false,
            false
        )
    }

    companion object {
        /**
         * A null `toSource` also falls back to 2 below. For example, `build(json, null)` yields
         * `toSource` 2.
         */
        fun build(jsonStr: String?, toSource: Int? = 2): InsertIMGreetCardEvent? {
            if (TextUtils.isEmpty(jsonStr)) {
                return null
            }
            try {
                val jsonObj = JSONObject(jsonStr!!)
                val toChatId: String = jsonObj.optString("toChatId", "")
                val source: Int = toSource ?: 2
                val refer: String = jsonObj.optString("refer", "")
                val msgContent: String = jsonObj.optString("msgContent", "")
                return InsertIMGreetCardEvent(toChatId, source, refer, msgContent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

}
