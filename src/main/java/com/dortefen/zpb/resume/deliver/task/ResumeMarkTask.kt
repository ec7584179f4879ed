/*
 * A resume feedback request that sends bizId, feedback and type and has a String result.
 */
package com.dortefen.zpb.resume.deliver.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

class ResumeMarkTask(
    private val bizId: String,
    private val feedback: Int,
    private val type: Int,
    private val improperCode: Int?,
) : ResumeBaseTask<String>() {

    init {
        setUrl("https://resume-api.example/feedback")
        addParam("bizId", bizId)
        addParam("feedback", feedback)
        addParam("type", type)
        // improperCode is added only when it is non-null, so a null code leaves the param out.
        improperCode?.let { addParam("improperCode", improperCode) }
    }

}
