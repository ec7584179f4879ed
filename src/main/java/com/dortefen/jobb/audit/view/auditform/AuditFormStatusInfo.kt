/*
 * Holds one mutable integer set, picUploadingSet, which is empty unless one is supplied.
 */
package com.dortefen.jobb.audit.view.auditform

data class AuditFormStatusInfo (
    val picUploadingSet: MutableSet<Int> = mutableSetOf<Int>()
)
