/*
 * Holds one text-style entry (title, content, icon, link, button text, background color), with the
 * same tracking fields and null-safe action id as BeehiveOpData.
 */
package com.dortefen.bangjob.job.helper

/**
 * 新增 banner
 */
class BeehiveOpDataForText(
    var title: String? = null,
    var content: String? = null,
    var icon: String? = null,
    var url: String? = null,
    var btnText: String? = null,
    var actionid: String? = null,
    var bgColor: String? = null,
) {

    var traceKeyShow: String = ""
    var traceKeyClick: String = ""
    var traceKeyCloseClick: String = ""
    var traceAdPlace: String = ""


    val traceActionId: String
        get() = actionid ?: ""
}
