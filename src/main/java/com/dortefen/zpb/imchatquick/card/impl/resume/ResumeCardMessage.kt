/*
 * Turns a card message's JSON into resume details, reporting success only when those details are
 * present.
 */
package com.dortefen.zpb.imchatquick.card.impl.resume

import com.common.gmacs.parse.message.Message
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.zpb.imchatquick.card.base.QuickMessage
import org.json.JSONObject

internal class ResumeCardMessage : QuickMessage() {
    var resumeInfo: ResumeCardUserInfo? = null

    override fun transfer(msg: Message?, jsonObject: JSONObject?): Boolean {
        super.transfer(msg, jsonObject)
        if (jsonObject == null) {
            return false
        }
        // The resume_info key is read through ResumeCardPayload; a missing key or a null parse
        // result leaves resumeInfo null.
        val payload = JsonUtils.fromJson(jsonObject.toString(), ResumeCardPayload::class.java)
        resumeInfo = payload?.resumeInfo
        return resumeInfo != null
    }
}
