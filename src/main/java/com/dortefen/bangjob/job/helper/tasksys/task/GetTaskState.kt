/*
 * Builds a request to the task-state path with the taskNo, its result typed as TaskInfo.
 */
package com.dortefen.bangjob.job.helper.tasksys.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask

class GetTaskState(taskNo:String)
    :AbsEncryptTask<TaskInfo>(
        "https://taskcenter.example" , "/task/encrypt/gettaskstate") {

    init {
        addParams("taskNo", taskNo)
    }
}
