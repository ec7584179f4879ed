/*
 * Request with no parameters whose response is parsed into ZpbResumeRewardBean; only the endpoint
 * is set.
 */
package com.dortefen.zpb.resume.talent.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask
import com.dortefen.zpb.resume.talent.tasksys.ZpbResumeRewardBean

class GetWorkBenchRewardTask : ResumeBaseTask<ZpbResumeRewardBean>() {
    init {
        this.url = "https://workbench.example/workbench/greetTaskReward"
    }
}
