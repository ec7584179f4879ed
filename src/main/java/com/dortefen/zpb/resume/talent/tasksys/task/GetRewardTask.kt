/*
 * Builds a network request that claims the reward for the task with the given taskNo and expects a
 * ZpbResumeRewardBean, or null, in return.
 */
package com.dortefen.zpb.resume.talent.tasksys.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask
import com.dortefen.zpb.resume.talent.tasksys.ZpbResumeRewardBean

/**
 * 领取任务奖励
 */
class GetRewardTask(taskNo: String) : ResumeBaseTask<ZpbResumeRewardBean?>() {
    init {
        url = "https://zp-activity.example/task/encrypt/award"
        addParam("taskNo", taskNo)
    }

}
