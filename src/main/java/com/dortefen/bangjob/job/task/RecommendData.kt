/*
 * One recommendation entry; every field is nullable and defaults to null, so partial payloads
 * still construct.
 */
package com.dortefen.bangjob.job.task

data class RecommendData(
    val name: String? = null,
    val pageType: Int? = null,
    val productType: String? = null,
    val action: String? = null,
    val page: PageData? = null,
    val logParams: String? = null
)
