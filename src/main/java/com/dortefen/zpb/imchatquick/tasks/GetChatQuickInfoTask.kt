/*
 * Posts a list of chat users to the fast-deal endpoint, serialized to JSON under
 * fastDealUserInfos. The response maps to Result, which carries a feedback message and the
 * quick-card entries.
 */
package com.dortefen.zpb.imchatquick.tasks

import android.text.TextUtils
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask
import com.dortefen.zpb.imchatquick.vo.ChatUserVO
import com.dortefen.zpb.imchatquick.vo.FeedbackSendMsg
import com.dortefen.zpb.imchatquick.vo.QuickCardVO

class GetChatQuickInfoTask(private val cUserList: List<ChatUserVO>) :
    ZpBaseTask<GetChatQuickInfoTask.Result?>() {

    init {
        setUrl(NetConfig.url_fast_deal)
        setMethod(NetConfig.POST)
        val param = JsonUtils.toJson(cUserList)
        // A null or empty JSON result is sent as an empty string.
        addParam("fastDealUserInfos", if (TextUtils.isEmpty(param)) "" else param)
    }


    inner class Result(
        var feedbackSendMsg: FeedbackSendMsg? = null,
        var fastDealCUserInfos: ArrayList<QuickCardVO>? = null
    )

}
