/*
 * Holds task number codes as string constants in a companion object.
 */
package com.dortefen.job.zcm.tasksys

class TaskNo {

    companion object {
        /**
         * 查看简历
         */
        val view_resume_1001 = "1001"
    }
}
