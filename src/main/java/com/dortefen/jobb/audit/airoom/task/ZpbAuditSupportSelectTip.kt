/*
 * Optional title and text for a tip; both default to null.
 */
package com.dortefen.jobb.audit.airoom.task

data class ZpbAuditSupportSelectTip(
    val showTitle: String?=null,
    val showText: String?=null
)
