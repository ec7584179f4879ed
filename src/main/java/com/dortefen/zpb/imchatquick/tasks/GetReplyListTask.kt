/*
 * Requests one page of reply sessions, by default page 1 with 100 per page. The response maps to
 * Result, which holds the session list and the total session count.
 */
package com.dortefen.zpb.imchatquick.tasks

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask
import com.dortefen.zpb.imchatquick.vo.ChatUserVO

/**
 * 获取回复会话列表
 */
class GetReplyListTask(page: Int = 1, pageSize: Int = 100) : ZpBaseTask<GetReplyListTask.Result>() {

    init {
        setUrl(NetConfig.url_reply_list)
        addParam("page", page)
        addParam("pageSize", pageSize)
        setMethod(NetConfig.POST)
    }

    inner class Result {
        /**
         * 会话列表
         */
        var replySessionList: List<ChatUserVO>? = null

        /**
         * 会话总数
         */
        var replySessionCount: Int? = null
    }

}
