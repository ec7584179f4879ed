/*
 * Lists the two keyword values for a layout size under a source-only marker annotation.
 */
package com.dortefen.hrg.minicard.cons

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** 布局尺寸定义 */
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class LayoutSizeDefine {
    /**
     * Values use snake_case, while FontStyle and ScaleType values use camelCase, so each string
     * must be copied exactly.
     */
    companion object {

        /** 填充父容器 */
        const val MATCH_PARENT:String = "match_parent"

        /** 包裹内容 */
        const val WRAP_CONTENT:String = "wrap_content"
    }
}
