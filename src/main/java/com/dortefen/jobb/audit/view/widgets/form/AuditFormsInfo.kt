/*
 * Pairs the form beans to show with a nullable flag for preview mode.
 */
package com.dortefen.jobb.audit.view.widgets.form

import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

data class AuditFormsInfo(
        // 展示的表单
        val contents: MutableList<IAuditFormBaseBean>,
        // 是否预览模式
        val isPreview: Boolean?) {

}
