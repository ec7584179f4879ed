/*
 * Posts one infoId to the send-audit-crosscate endpoint. It reuses JobQWZCategoryDialogInfoVo as
 * its reply type.
 */
package com.dortefen.client.module.job.detail.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask
import com.dortefen.client.module.job.detail.vo.JobQWZCategoryDialogInfoVo

class JobQWZSendVerifyTask(var infoId: String) : AbsEncryptTask<JobQWZCategoryDialogInfoVo>("https://jobservice.example", "/common/zcm/send-audit-crosscate") {
    override fun processParams() {
        addParams("infoId", infoId)
    }

}
