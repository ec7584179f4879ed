/*
 * Builds a request that reports the task with the given taskNo as finished; its response is typed
 * Any?.
 */
package com.dortefen.zpb.resume.talent.tasksys.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

/**
 * 上报任务结束
 */
class ZpbResumeFinishTaskReport(taskNo: String) : ResumeBaseTask<Any?>() {
    init {
        url = "https://zp-activity.example/task/encrypt/finishtask"
        addParam("taskNo", taskNo)
    }

}
