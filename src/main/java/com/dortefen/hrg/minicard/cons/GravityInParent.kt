/*
 * Lists the nine positions a component can take inside its parent, as string values under a
 * source-only marker annotation.
 */
package com.dortefen.hrg.minicard.cons

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 该组件在父容器中的位置
 */
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class GravityInParent {
    /**
     * Values cover a three-by-three grid and are written vertical part first, then horizontal
     * part, as in "top_left" or "center_right"; the middle cell is plain "center", not
     * "center_center".
     */
    companion object {

        /** 左上 */
        const val TOP_LEFT:String = "top_left"

        /** 顶部居中 */
        const val TOP_CENTER:String = "top_center"

        /** 右上 */
        const val TOP_RIGHT:String = "top_right"

        /** 左侧居中 */
        const val CENTER_LEFT:String = "center_left"

        /** 居中 */
        const val CENTER:String = "center"

        /** 右侧居中 */
        const val CENTER_RIGHT:String = "center_right"

        /** 左下 */
        const val BOTTOM_LEFT:String = "bottom_left"

        /** 底部居中 */
        const val BOTTOM_CENTER:String = "bottom_center"

        /** 右下 */
        const val BOTTOM_RIGHT:String = "bottom_right"
    }
}
