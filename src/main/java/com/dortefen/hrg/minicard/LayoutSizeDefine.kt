/*
 * Lint-checked string type for a layout size: where @LayoutSizeDefine is applied, lint accepts
 * only the two constants below. The annotation exists only in source.
 */
package com.dortefen.hrg.minicard

import androidx.annotation.StringDef

@StringDef(
    LayoutSizeDefine.WRAP_CONTENT,
    LayoutSizeDefine.MATCH_PARENT
)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
annotation class LayoutSizeDefine {

    companion object {
        const val WRAP_CONTENT = "wrap_content"
        const val MATCH_PARENT = "match_parent"
    }
}
