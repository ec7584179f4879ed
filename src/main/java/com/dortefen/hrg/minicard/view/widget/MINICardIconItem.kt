/*
 * Holds the inputs MINICardTextView needs to build one start or end icon span.
 */
package com.dortefen.hrg.minicard.view.widget

data class MINICardIconItem(
    val iconUrl: String,
    val data : Any?,
    val spacing : Float,
    val iconHeight : Float,
    val scale: Float,
    val isShowOnStart : Boolean,
)
