/*
 * Groups the resume list with its counts, font data and call status summary, with every field
 * nullable.
 */
package com.dortefen.zpb.resume.call.bean

data class CallResumeListBean(
    val resumeList: List<CallResumeItem>?,
    val infoName: String?,
    val total: String?,
    val resumeClosedToast: String?,
    val phoneBtnDisable: String?,
    val fontData: FontData?,
    val callInfo: CallStatusSum?
)
