/*
 * Sends infoId and zpFrom to the encrypted merge-shelf-up endpoint and parses the reply as
 * JobQWZPreShelfupVo.
 */
package com.dortefen.client.module.job.detail.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask
import com.dortefen.client.module.job.detail.vo.JobQWZPreShelfupVo

class JobQWZPreShelfupTask(var infoId: String, var zpFrom: String) : AbsEncryptTask<JobQWZPreShelfupVo>("https://jobservice.example", "/shelf-manage/encrypt/merge-shelf-up") {

    /**
     * Holds integer type codes 5, 6, 8, 9 and 10. This task itself never reads them.
     */
    companion object {
        val type_supper_info_already = 8
        val type_pre_consume = 5
        val type_validity_term = 6
        val type_super_job_select_dialog = 9
        val type_super_job_use = 10
    }

    override fun processParams() {
        addParams("infoId", infoId)
        addParams("zpFrom", zpFrom)
    }
}
