/*
 * Asks the merge-shelfup-crosscate endpoint for cross-category dialog data for one infoId. The
 * reply is typed as JobQWZCategoryDialogInfoVo.
 */
package com.dortefen.client.module.job.detail.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask
import com.dortefen.client.module.job.detail.vo.JobQWZCategoryDialogInfoVo

class JobQWZGetCategoryDialogInfoTask(var infoId: String) : AbsEncryptTask<JobQWZCategoryDialogInfoVo>("https://jobservice.example", "/common/zcm/merge-shelfup-crosscate") {
    override fun processParams() {
        addParams("infoId", infoId)
    }
}
