/*
 * Builds a request to the finish-task path with the task's taskNo as its only added parameter.
 */
package com.dortefen.bangjob.job.helper.tasksys.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask

class FinishTaskReport(taskNo:String)
    :AbsEncryptTask<Any>(
        "https://taskcenter.example", "/task/encrypt/finishtask") {

    init {
        addParams("taskNo", taskNo)
    }
}
