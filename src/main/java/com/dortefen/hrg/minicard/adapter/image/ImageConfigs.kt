/*
 * Display options for loadImage; only cornerType is required, and the rest default to zero corner,
 * zero ratio and FIT_XY.
 */
package com.dortefen.hrg.minicard.adapter.image

import android.widget.ImageView

data class ImageConfigs(
    val corner: Float = 0f,
    val cornerType: String,
    val ratio: Float = 0f,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY
)
