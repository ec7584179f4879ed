/*
 * Lists the two image fill modes as string values under a source-only marker annotation.
 */
package com.dortefen.hrg.minicard.cons

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** 图片填充类型 */
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class ScaleType {
    /**
     * Values are camelCase, so FIX_XY maps to "fixXY" and CENTER_CROP to "centerCrop".
     */
    companion object {

        /** 拉伸填充 */
        const val FIX_XY:String = "fixXY"

        /** 居中裁剪 */
        const val CENTER_CROP:String = "centerCrop"
    }
}
