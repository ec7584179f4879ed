/*
 * Lists the two visibility string values under a source-only marker annotation.
 */
package com.dortefen.hrg.minicard.cons

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** 可见性 */
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class Visibility {
    /**
     * Only two values exist, so "gone" is the single hidden state.
     */
    companion object {
        /** 可见 */
        const val VISIBLE:String = "visible"

        /** 不可见 */
        const val GONE:String = "gone"
    }
}
