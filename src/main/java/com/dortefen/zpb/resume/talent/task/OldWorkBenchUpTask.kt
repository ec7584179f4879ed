/*
 * Request that passes id and clickType straight to addParam; id may be null and is not checked
 * here, and the reply parses into ZpbResumeRewardBean.
 */
package com.dortefen.zpb.resume.talent.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask
import com.dortefen.zpb.resume.talent.tasksys.ZpbResumeRewardBean

/**
 * 老版本点击置顶
 */
class OldWorkBenchUpTask(val id: String?, val clickType:Int) : ResumeBaseTask<ZpbResumeRewardBean>() {
    init {
        this.url = "https://workbench.example/workbench/clickUp"
        addParam("id", id)
        addParam("clickType", clickType)
    }
}
