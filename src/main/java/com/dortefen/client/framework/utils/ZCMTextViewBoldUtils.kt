/*
 * Toggles fake-bold on a TextView's paint, which draws bolder glyphs without changing the
 * typeface. A null view is ignored.
 */
package com.dortefen.client.framework.utils

import android.text.TextPaint
import android.widget.TextView
import kotlin.jvm.JvmStatic

class ZCMTextViewBoldUtils {
    companion object {
        @JvmStatic
        fun setTextBold(textView: TextView?, isBold: Boolean) {
            textView?.let { tv ->
                val textPaint: TextPaint = tv.paint
                textPaint.isFakeBoldText = isBold
            }
        }
    }
}
