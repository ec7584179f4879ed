/*
 * Lint-checked string type for layout direction: where @Orientation is applied, lint accepts only
 * horizontal or vertical. The annotation exists only in source.
 */
package com.dortefen.hrg.minicard

import androidx.annotation.StringDef

@StringDef(Orientation.HORIZONTAL, Orientation.VERTICAL)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
annotation class Orientation {

    companion object {
        const val HORIZONTAL = "horizontal"
        const val VERTICAL = "vertical"
    }
}
