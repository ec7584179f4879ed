/*
 * Holds one image banner entry from the placement response, plus tracking fields that
 * BeehiveResult.updateTraceInfo fills in after a fetch.
 */
package com.dortefen.bangjob.job.helper

/**
 * 新增 banner
 */
data class BeehiveOpData(
    var pic: String? = null,
    var url: String? = null,
    var actionid: String? = null
) {

    var traceKeyShow: String = ""
    var traceKeyClick: String = ""
    var traceKeyCloseClick: String = ""
    var traceAdPlace: String = ""

    override fun toString(): String {
        return "BannerData(pic=$pic, url=$url, actionid=$actionid)"
    }

    /**
     * Falls back to an empty string, so trace calls never get a null action id.
     */
    val traceActionId: String
        get() = actionid ?: ""
}
