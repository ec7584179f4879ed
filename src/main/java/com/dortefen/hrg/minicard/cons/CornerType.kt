/*
 * Groups the string values that name rounded-corner positions under a marker annotation, so
 * declarations holding such a value can be tagged with it.
 */
package com.dortefen.hrg.minicard.cons

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** 圆角方向类型 */
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
/**
 * SOURCE retention drops the annotation after compiling, so only the string constants below reach
 * the compiled code and nothing is checked at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CornerType {
    companion object {

        /** 左上 */
        const val LEFT_TOP: String = "left_top"

        /** 右上 */
        const val RIGHT_TOP: String = "right_top"

        /** 右下 */
        const val RIGHT_BOTTOM: String = "right_bottom"

        /** 左下 */
        const val LEFT_BOTTOM: String = "left_bottom"

        /** 全部圆角 */
        const val ALL: String = "all"
    }
}
