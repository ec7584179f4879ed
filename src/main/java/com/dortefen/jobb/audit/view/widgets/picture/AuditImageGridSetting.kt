/*
 * Sets how many images the grid accepts and whether its add and delete icons show.
 */
package com.dortefen.jobb.audit.view.widgets.picture

data class AuditImageGridSetting(
    val maxImage: Int,
    val isShowAddIcon: Boolean,
    val isShowDelIcon: Boolean,
)
