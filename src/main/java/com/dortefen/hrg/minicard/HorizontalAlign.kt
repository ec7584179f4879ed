/*
 * Lint-checked string type for horizontal alignment: where @HorizontalAlign is applied, lint
 * accepts only left, center or right. The annotation exists only in source.
 */
package com.dortefen.hrg.minicard

import androidx.annotation.StringDef

@StringDef(
    HorizontalAlign.LEFT,
    HorizontalAlign.CENTER,
    HorizontalAlign.RIGHT
)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
annotation class HorizontalAlign {

    companion object {
        const val LEFT = "left"
        const val CENTER = "center"
        const val RIGHT = "right"
    }
}
