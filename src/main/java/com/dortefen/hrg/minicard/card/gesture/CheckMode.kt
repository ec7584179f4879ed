/*
 * Defines the source-only string annotation that limits check-mode values to the "single" or
 * "multi" constants declared in its companion.
 */
package com.dortefen.hrg.minicard.card.gesture

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    CheckMode.MODE_SINGLE_CHECK,
    CheckMode.MODE_MULTI_CHECK
)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.CLASS, AnnotationTarget.LOCAL_VARIABLE)
annotation class CheckMode {
    companion object {
        final const val MODE_SINGLE_CHECK = "single"
        final const val MODE_MULTI_CHECK = "multi"
    }
}
