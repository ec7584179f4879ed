/*
 * Holds a task's state code, its display texts and a countdown that defaults to 60 when none is
 * given.
 */
package com.dortefen.zpb.resume.talent.tasksys.task

data class ZpbResumeTaskInfo(
    var state: Int,var frontText: String?, var behindText: String?,
    var finishText: String?, var countDownTime: Int = 60
) {
    /**
     * An unknown state code makes both flags false.
     */
    val isPrepareUnfinished: Boolean
        get() = prepared_unfinished == state
    val isTaskFinished: Boolean
        get() = finished == state

    companion object {
        const val unPrepared = 0
        const val prepared_unfinished = 1
        const val finished = 2
    }
}
