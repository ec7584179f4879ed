/*
 * Lint-checked string type for visibility: where @Visibility is applied, lint accepts only visible
 * or gone. The annotation exists only in source.
 */
package com.dortefen.hrg.minicard

import androidx.annotation.StringDef

@StringDef(Visibility.VISIBLE, Visibility.GONE)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
annotation class Visibility {

    companion object {
        const val VISIBLE = "visible"
        const val GONE = "gone"
    }
}
