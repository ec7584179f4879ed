package com.dortefen.jobb.audit.vo.formbean

/**
 * 描述：AuditFormMergeBean 主要用于实勘单数据在页面展示的样式
 *
 */
data class AuditFormGroupMergeBean(
        val contentGroupName: String,
        val contentGroupKey: String,
        val contentGroupDesc: String,
        val contentList: MutableList<IAuditFormBaseBean>
) {
    /**
     * 是否已经过 AI 检查
     */
    @Transient
    var hadAiCheck: Boolean = false
}
