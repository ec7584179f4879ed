/*
 * Lists the two arrangement values, horizontal and vertical, under a source-only marker
 * annotation.
 */
package com.dortefen.hrg.minicard.cons

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** 组件间排列方式 */
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class Orientation {
    /**
     * Names and values match here, each value being the lowercase form of its name.
     */
    companion object {

        /** 水平排列 */
        const val HORIZONTAL:String = "horizontal"

        /** 垂直排列 */
        const val VERTICAL:String = "vertical"
    }
}
