package com.dortefen.jobb.audit.vo.formbean

/**
 * 描述：AuditFormGroupBean
 */
data class AuditFormGroupBean(
        val contentGroupName: String,
        val contentGroupKey: String,
        val contentGroupDesc: String,
        val contentList: MutableList<AuditFormItemVo>?,
        val supportContentList: MutableList<AuditFormSupportBean>?
)
