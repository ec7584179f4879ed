/*
 * A request task whose result is an IMVoteAddress. It registers the accused chat id and the info
 * id as parameters, and either may be null.
 */
package com.dortefen.bangjob.common.im.view.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask

class IMVoteTask(accusedChatId: String?, infoId: String?) :
    AbsEncryptTask<IMVoteAddress?>("https://zpimtob.example", "/im/accuse/voteurl") {

    init {
        addParams("accusedChatId", accusedChatId)
        addParams("infoId", infoId)
    }
}
