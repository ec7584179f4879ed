/*
 * Holds string task numbers in a companion object, so they are readable without an instance.
 */
package com.dortefen.zpb.resume.talent.tasksys

class ZpbResumeTaskNo  {

    companion object {
        val view_resume_1001 = "1001"
    }


}
