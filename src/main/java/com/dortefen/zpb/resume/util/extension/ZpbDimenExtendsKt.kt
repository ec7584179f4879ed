/*
 * Converts dp to pixels through ScreenUtils, and sets the alpha byte of an ARGB color.
 */
@file:JvmName("ZpbDimenExtendsKt")

package com.dortefen.zpb.resume.util.extension

import com.dortefen.hrg.utils.ui.ScreenUtils

/**
 * 常用尺寸转换
 */
val Int.dp
    get() = ScreenUtils.dp2px(this.toFloat())
val Float.dp
    get() = ScreenUtils.dp2px(this)
val Float.dpf
    get() = this.dp.toFloat()
val Int.dpf
    get() = this.dp.toFloat()


fun Int.toAlpha(alpha: Float): Int {
    // Keeps the RGB bits and sets alpha to alpha*255, e.g. 0.5f gives 127.
    return this and 0x00FFFFFF or ((alpha * 255).toInt() shl 24)
}
