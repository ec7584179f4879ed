/*
 * Async startup task that only runs JobResumeMarkHelper.init.
 */
package com.dortefen.bangjob.common.start

import com.dortefen.bangjob.job.helper.JobResumeMarkHelper

class TaskResumeMarkTask : AbsAsyncTask() {

    override fun doRun() {
        JobResumeMarkHelper.init()
    }
}
