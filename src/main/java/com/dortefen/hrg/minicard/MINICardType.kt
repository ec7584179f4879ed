/*
 * Lint-checked string type naming the kind of card element: where @MINICardType is applied, lint
 * accepts the five values listed in @StringDef.
 */
package com.dortefen.hrg.minicard

import androidx.annotation.StringDef

@StringDef(
    MINICardType.CARD_TYPE_TEXT,
    MINICardType.CARD_TYPE_IMAGE,
    MINICardType.CARD_TYPE_GROUP,
    MINICardType.CARD_TYPE_SPACE,
    MINICardType.CARD_TYPE_RICH_TEXT
)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
annotation class MINICardType {

    companion   object {

        const val CARD_TYPE_TEXT = "text"
        const val CARD_TYPE_IMAGE = "image"
        const val CARD_TYPE_GROUP = "group"

        const val CARD_TYPE_SPACE = "space"

        const val CARD_TYPE_GRID = "grid"

        const val CARD_TYPE_RICH_TEXT = "richText"
    }
}
