/*
 * Holds whether a guide is shown and its optional, nullable text.
 */
package com.dortefen.bangjob.job.task

data class GuideInfo(
    val guideStatus: Boolean,
    val guideText: GuideText?,
)
