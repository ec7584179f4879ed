/*
 * Holds three repoll result fields, each nullable and defaulting to null.
 */
package com.dortefen.bangjob.job.task

data class IMQuickRepollVo(
    var replyRate7Day: Number? = null,
    var replyRate7Popup: String? = null,
    var replyContent: String? = null
)
