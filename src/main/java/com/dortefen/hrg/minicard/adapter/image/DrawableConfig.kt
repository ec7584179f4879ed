/*
 * Carries url, scale type and corner settings into createAutoLoadImageDrawable.
 */
package com.dortefen.hrg.minicard.adapter.image

data class DrawableConfig(
    val url: String?,
    val scaleType: String,
    val cornerType: String,
    val corner: Float
)
