/*
 * Wraps the infos map that the material-config task sends as request parameters.
 */
package com.dortefen.jobb.audit.airoom.task

data class ZpbAuditGetAllMaterialReq(
    val infos: Map<String, Any>?,
)
