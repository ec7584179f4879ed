/*
 * Pairs an authentication flag with optional guide info, which may be null.
 */
package com.dortefen.bangjob.job.task

data class RightsResultData(
    val authStatus: Boolean,
    val guideInfo: GuideInfo?
)
