/*
 * Configures the block-list request with a page size of 20 and lastVersion, sending 0 when none is
 * given.
 */
package com.dortefen.zpb.imchatquick.block.task

import com.dortefen.zpb.imchatquick.base.ChatQuickBaseTask

class FetchImBlockListTask(val lastVersion: Long? = null) : ChatQuickBaseTask<ImBlockListResult>() {

    init {
        setUrl("https://zpimtob.58.com/im/blackList")
        addParam("size", 20)
        addParam("lastVersion", lastVersion ?: 0L)
    }
}
