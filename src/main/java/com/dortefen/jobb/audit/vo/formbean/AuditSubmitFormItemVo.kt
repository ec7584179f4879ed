package com.dortefen.jobb.audit.vo.formbean

/**
 * 用于表单提交的VO
 */
data class AuditSubmitFormItemVo(
    /**
     * 配置中定义的form的名字
     */
    val contentName: String?,
    /**
     * 配置中定义的item的ID
     */
    val contentId: Int,
    /**
     * 表单中对应的item的类型
     */
    val type: Int? = null,
    val coordinateContentList: List<AuditFormContentItemVO>? = null
)
