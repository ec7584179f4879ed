/*
 * Lists the three alignment string values used when items are arranged horizontally, held under a
 * source-only marker annotation.
 */
package com.dortefen.hrg.minicard.cons

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** 水平排列时，对齐方式 */
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class HorizontalAlign {
    /**
     * Values are single words, unlike the underscore pairs in GravityInParent.
     */
    companion object {
        /** 居左 */
        const val LEFT:String = "left"

        /** 居中 */
        const val CENTER:String = "center"

        /** 居右 */
        const val RIGHT:String = "right"
    }
}
