/*
 * One improper-reason entry: a code paired with its description, both nullable.
 */
package com.dortefen.zpb.resume.deliver.task

data class UnFitReasonData(
    val code: Int? = null,
    val desc: String? = null,
)
