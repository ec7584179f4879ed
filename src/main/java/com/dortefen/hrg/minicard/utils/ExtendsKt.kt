/*
 * Parses a color string and returns transparent for null or any input that parseColor rejects.
 */
package com.dortefen.hrg.minicard.utils

import android.graphics.Color

/**
 * ExtendsKt
 *
 * 扩展，颜色解析
 *
 *
 */

internal fun String?.asColor(): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        Color.TRANSPARENT
    }
}
