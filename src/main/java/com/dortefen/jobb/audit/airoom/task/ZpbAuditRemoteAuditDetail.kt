/*
 * Audit outcome for one picture index.
 */
package com.dortefen.jobb.audit.airoom.task

data class ZpbAuditRemoteAuditDetail(
    val picIndex: Int,
    val result: Int,
    val reason: String
) {
    /**
     * Only a result of 1 counts as a pass.
     */
    val isPass: Boolean
        get() = result == 1
}
