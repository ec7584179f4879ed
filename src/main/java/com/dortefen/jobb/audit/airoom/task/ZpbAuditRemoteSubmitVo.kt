/*
 * Describes one submitted content item by id and name, plus optional type and coordinate items.
 */
package com.dortefen.jobb.audit.airoom.task

data class ZpbAuditRemoteSubmitVo(
    val contentName: String?,
    val contentId: Int,
    val type: Int? = null,
    val coordinateContentList: List<ZpbAuditRemoteContentItemVo>? = null
)
