/*
 * Lint-checked string type for vertical alignment: where @VerticalAlign is applied, lint accepts
 * only center, bottom or top. The annotation exists only in source.
 */
package com.dortefen.hrg.minicard

import androidx.annotation.StringDef

@StringDef(VerticalAlign.CENTER, VerticalAlign.BOTTOM, VerticalAlign.TOP)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
annotation class VerticalAlign {

    companion object {
        const val CENTER = "center"
        const val BOTTOM = "bottom"
        const val TOP = "top"
    }
}
