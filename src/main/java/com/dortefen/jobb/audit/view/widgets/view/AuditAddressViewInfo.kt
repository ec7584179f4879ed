package com.dortefen.jobb.audit.view.widgets.view

/**
 * audit地址样式 数据Model
 */
data class AuditAddressViewInfo(
    //工作地址
    val workAddress: String?,

    //商圈地址
    val businessAddress: String?,

    //是否可编辑地址
    val canEdit: Boolean = true,

    //是否显示权限异常提示
    val showNoPermissionTip: Boolean = false
)
