/*
 * Six nullable strings for a guide's title, side descriptions, content and button.
 */
package com.dortefen.bangjob.job.task

data class GuideText(
    val title: String?,
    val leftDes: String?,
    val rightDes: String?,
    val content: String?,
    val btnText: String?,
    val btnUrl: String?
)
