/*
 * Lint-checked string type for gravity: where @Gravity is applied, lint accepts only the three
 * constants below. The annotation is kept only in source.
 */
package com.dortefen.hrg.minicard

import androidx.annotation.StringDef

@StringDef(
    Gravity.CENTER,
    Gravity.LEFT_CENTER,
    Gravity.RIGHT_CENTER
)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
annotation class Gravity {

    companion object {
        const val CENTER = "center"
        const val LEFT_CENTER = "left_center"
        const val RIGHT_CENTER = "right_center"
    }
}
