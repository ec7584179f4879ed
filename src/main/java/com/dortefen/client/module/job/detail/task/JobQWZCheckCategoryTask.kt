/*
 * Posts one infoId to the encrypted merge-shelfup-route endpoint and parses the reply as
 * JobQWZCheckCategoryVo.
 */
package com.dortefen.client.module.job.detail.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask
import com.dortefen.client.module.job.detail.vo.JobQWZCheckCategoryVo

class JobQWZCheckCategoryTask(var infoId: String) : AbsEncryptTask<JobQWZCheckCategoryVo>("https://jobservice.example", "/common/zcm/merge-shelfup-route") {
    override fun processParams() {
        addParams("infoId", infoId)
    }
    companion object {
        val YES = 1
        val NO = 0
    }
}
