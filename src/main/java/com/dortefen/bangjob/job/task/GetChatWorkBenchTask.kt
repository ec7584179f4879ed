/*
 * Fetches workbench data for the chat scene, which is fixed by the constant below instead of being
 * passed by the caller.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.ZpbWorkBenchVo

class GetChatWorkBenchTask : AbsEncryptTask<ZpbWorkBenchVo>("https://kh.m.jobs.example", "/workbench/get") {

    companion object {
        const val SCENE_FIND_TALENTS = "haveChat"
    }

    override fun processParams() {
        super.processParams()
        addParams("scene",SCENE_FIND_TALENTS)
    }
}
