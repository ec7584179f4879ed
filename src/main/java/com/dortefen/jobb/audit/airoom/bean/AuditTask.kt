/*
 * Wraps a mutable task id.
 */
package com.dortefen.jobb.audit.airoom.bean

class AuditTask(var id: String? = null// 任务ID
) {
    /**
     * Returns true only for a non-null, non-empty id; blank text still passes.
     */
    fun isValid(): Boolean {
        if (id != null && id!!.isNotEmpty()) {
            return true
        }
        return false
    }
}
