/*
 * Gathers default style values; DEFAULT_FONT_COLOR is the Android ARGB int for opaque black.
 */
package com.dortefen.hrg.minicard.cons

import android.graphics.Color

object DefaultStyle {
    /** 描边 */
    const val DEFAULT_STROKE_WIDTH= 0.5f
    /** 字体大小 */
    const val DEFAULT_FONT_SIZE = 16
    /** 字体默认颜色 */
    const val DEFAULT_FONT_COLOR = Color.BLACK
}
