/*
 * Lint-checked string type for font style: where @FontStyle is applied, lint accepts only the
 * three constants below. SOURCE retention keeps the annotation out of compiled classes.
 */
package com.dortefen.hrg.minicard

import androidx.annotation.StringDef

@StringDef(
    FontStyle.NORMAL,
    FontStyle.BOLD,
    FontStyle.MEDIA_BOLD
)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
annotation class FontStyle {

    companion object {
        const val NORMAL = "normal"
        const val BOLD = "bold"
        const val MEDIA_BOLD = "mediaBold"
    }
}
