/*
 * Bundles submitted audit form items under a group name, key and description.
 */
package com.dortefen.jobb.audit.vo.formbean

data class AuditSubmitGroupVo(
        val contentGroupName: String?,
        val contentGroupKey: String?,
        val contentGroupDesc: String?,
        val contentList: List<AuditSubmitFormItemVo>? = null)
