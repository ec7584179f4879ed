/*
 * Lists the font-weight string values under a source-only marker annotation that can tag fields,
 * parameters, properties, locals or classes.
 */
package com.dortefen.hrg.minicard.cons

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** 文字字重类型 */
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class FontStyle {
    /**
     * MEDIA_BOLD carries the value "mediumBold", so matching goes by that value, not by the
     * constant's name.
     */
    companion object {

        /** 正常字重 */
        const val NORMAL:String = "normal"

        /** 加粗字重 */
        const val BOLD:String = "bold"

        /** 中等加粗字重 (mediumBold) */
        const val MEDIA_BOLD:String = "mediumBold"
    }
}
