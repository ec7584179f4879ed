/*
 * A request with no parameters for the list of improper reasons, parsed into a Result that wraps
 * nullable UnFitReasonData entries.
 */
package com.dortefen.zpb.resume.deliver.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

class UnFitReasonTask : ResumeBaseTask<UnFitReasonTask.Result>() {


    init {
        setUrl("https://resume-api.example/improper/reason")
    }

    data class Result(
        val improperReason: List<UnFitReasonData>? = null,
    )
}
