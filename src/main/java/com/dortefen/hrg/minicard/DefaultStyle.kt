/*
 * Fallback values for text size, stroke width and text colour.
 */
package com.dortefen.hrg.minicard

import android.graphics.Color

object DefaultStyle {

    const val DEFAULT_FONT_SIZE = 16
    const val DEFAULT_STROKE_WIDTH = 0.5f

    const val DEFAULT_FONT_COLOR = Color.BLACK
}
