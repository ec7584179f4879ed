/*
 * Gives a TextView fake bold rendering and widens its glyphs by ten percent through its Paint; a
 * null view is ignored.
 */
package com.dortefen.zpb.imchatquick.utils

import android.widget.TextView

class TextViewBoldUtils {
    companion object {
        @JvmStatic
        fun setTextScaleX(textView: TextView?) {
            textView?.getPaint()?.apply {
                // 设置瘦身字时渲染加粗效果
                isFakeBoldText = true
                textScaleX = 1.1f
            }
        }
    }
}
