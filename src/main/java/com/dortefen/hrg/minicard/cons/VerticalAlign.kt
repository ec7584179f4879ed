/*
 * Lists the three alignment string values used when items are arranged vertically, under a
 * source-only marker annotation.
 */
package com.dortefen.hrg.minicard.cons

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** 垂直排列时，对齐方式 */
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class VerticalAlign {
    /**
     * CENTER here is the same "center" string as HorizontalAlign.CENTER, so the two sets overlap
     * in value.
     */
    companion object {
        /** 居顶 */
        const val TOP:String = "top"

        /** 居中 */
        const val CENTER:String = "center"

        /** 居底 */
        const val BOTTOM:String = "bottom"
    }
}
