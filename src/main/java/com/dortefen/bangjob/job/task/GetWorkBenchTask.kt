/*
 * Fetches the workbench for a scene and info id given by the caller; SCENE_FIND_TALENTS supplies
 * one scene value.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.bangjob.job.talents.WorkBenchVo
import com.dortefen.client.framework.rx.task.AbsEncryptTask

/**
 * 刷新招聘广场
 */
class GetWorkBenchTask constructor(private val scene:String?, private val infoId: String?) : AbsEncryptTask<WorkBenchVo>("https://kh.m.jobs.example", "/workbench/get") {

    companion object {
        const val SCENE_FIND_TALENTS = "findTalents"
    }

    override fun processParams() {
        super.processParams()
        // Scene and info id are added after the base parameters.
        addParams("scene",scene)
        addParams("infoId",infoId)
    }
}
