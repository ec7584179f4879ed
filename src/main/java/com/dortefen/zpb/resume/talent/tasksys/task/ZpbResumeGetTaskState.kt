/*
 * Builds a request that asks for the state of the task with the given taskNo and expects a
 * ZpbResumeTaskInfo back.
 */
package com.dortefen.zpb.resume.talent.tasksys.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

/**
 * 查询任务是否已经完成
 */
class ZpbResumeGetTaskState(taskNo: String) : ResumeBaseTask<ZpbResumeTaskInfo?>() {
    init {
        url = "https://zp-activity.example/task/encrypt/gettaskstate"
        addParam("taskNo", taskNo)
    }

}
