/*
 * Encrypted request to the workbench click-up path that sends an id and click type and returns a
 * RewardBean.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.bangjob.job.helper.tasksys.bean.RewardBean
import com.dortefen.client.framework.rx.task.AbsEncryptTask

class OldWorkBenchUpTask(id: String?, clickType: Int) : AbsEncryptTask<RewardBean>(
    "https://workbench.example",
    "/workbench/clickUp"
) {
    init {
        addParams("id", id)
        addParams("clickType", clickType)
    }
}
