/*
 * Response of the device-environment check: a collection type and items to collect.
 */
package com.dortefen.hrg.lbscheck.task

data class EnvCheckResult(
    val collectType: Int? = null,
    val collectItem: List<String>? = null,
)
