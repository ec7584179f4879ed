/*
 * Request task that yields a ZpbReplyRewardBean from exec1; its endpoint is set in init.
 */
package com.dortefen.zpb.imchatquick.dialog.replyreward

import com.dortefen.zpb.imchatquick.base.ChatQuickBaseTask

class ZpbReplyRewardTask : ChatQuickBaseTask<ZpbReplyRewardBean>() {
    init {
        url = "https://workbench-api.example/workbench/replyTaskReward"
    }
}
