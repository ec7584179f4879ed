/*
 * Holds a task's state code and the texts shown while running, after running and once finished,
 * with a countdown defaulting to 60.
 */
package com.dortefen.bangjob.job.helper.tasksys.task

data class TaskInfo(var state:Int,
                    var frontText:String?,//任务执行中显示
                    var behindText:String?,//任务执行完显示
                    var finishText:String?,//任务已完成显示，如已完成X日...
                    var countDownTime:Int = 60){
    /**
     * State codes are 0 unprepared, 1 prepared but unfinished, and 2 finished.
     */
    companion object {
        const val unPrepared: Int = 0
        const val prepared_unfinished: Int = 1
        const val finished: Int = 2
    }

    fun isPrepareUnfinished(): Boolean {
        return prepared_unfinished == state
    }

    fun isTaskFinished(): Boolean {
        return finished == state
    }


}
