/*
 * Holds an optional collect type and item list; both default to null when absent.
 */
package com.dortefen.hrg.clickcheck.task

data class EnvCheckResult(
    val collectType: Int? = null,
    val collectItem: List<String>? = null,
)
