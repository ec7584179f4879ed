/*
 * Lists the three text-alignment string values under a source-only marker annotation.
 */
package com.dortefen.hrg.minicard.cons

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** 文字对齐方式 */
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class Gravity {
    /**
     * CENTER shares the string "center" with GravityInParent, HorizontalAlign and VerticalAlign,
     * so the value alone does not show which set it came from.
     */
    companion object {
        /** 居中对齐 */
        const val CENTER:String = "center"

        /** 居左对齐 */
        const val LEFT_CENTER:String = "left_center"

        /** 居右对齐 */
        const val RIGHT_CENTER:String = "right_center"
    }
}
