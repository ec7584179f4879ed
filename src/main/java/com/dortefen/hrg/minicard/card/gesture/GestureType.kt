/*
 * Defines the source-only string annotation that limits gesture type values to the "click",
 * "check" or "reset" constants in its companion.
 */
package com.dortefen.hrg.minicard.card.gesture

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    GestureType.CLICK,
    GestureType.CHECK,
    GestureType.RESET
)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.CLASS, AnnotationTarget.LOCAL_VARIABLE)
annotation class GestureType {
    companion object {
        final const val CLICK = "click"
        final const val CHECK = "check"
        final const val RESET = "reset"
    }
}
