package com.dortefen.bangjob.job.helper.tasksys.task

import com.dortefen.bangjob.job.helper.tasksys.bean.RewardBean
import com.dortefen.client.framework.rx.task.AbsEncryptTask

/**
 * Builds a request to the award path with the taskNo, its result typed as RewardBean for the
 * success and toast checks.
 */
class GetRewardTask(taskNo:String)
    :AbsEncryptTask<RewardBean>(
        "https://taskcenter.example" , "/task/encrypt/award") {

    init {
        addParams("taskNo", taskNo)

    }

}
