/*
 * Sends a list of message ids to the sort-update endpoint for quick replies.
 */
package com.dortefen.zpb.imchatquick.commask.task

import com.dortefen.zpb.imchatquick.base.ZpIMQuickBaseTask

class SortCommAskTask(ids: List<Int>? = null) :
    ZpIMQuickBaseTask<String>("https://quickreply.example/fastReply/update/sort") {
    init {
        addParam("msgIds", ids)
    }
}
