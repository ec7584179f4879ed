/*
 * Declares a POST request task whose Result holds the reply-rate fields. All of them are nullable,
 * so values missing from a response stay null. Result is an inner class and needs a task instance.
 */
package com.dortefen.zpb.imchatquick.resprate

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask

class ReplyRateTask : ZpBaseTask<ReplyRateTask.Result>() {
    inner class Result {
        var replyRate: Int? = null
         var replyRateContent: String? = null
         var replyRatePopup: String? = null

        var needReplyCount: Int? = null
        var grayUser: Boolean? = null
    }

    init {
        url = "https://im.example/im/list/bInfo"
        method = "POST"
    }
}
