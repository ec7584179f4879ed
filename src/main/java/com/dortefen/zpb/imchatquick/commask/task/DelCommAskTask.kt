/*
 * Builds a request that deletes the quick reply with the given messageId.
 */
package com.dortefen.zpb.imchatquick.commask.task

import com.dortefen.zpb.imchatquick.base.ZpIMQuickBaseTask

class DelCommAskTask(messageId: Int? = null) :
    ZpIMQuickBaseTask<String>("https://quickreply.example/fastReply/delete") {
    init {
        addParam("messageId", messageId)
    }
}
