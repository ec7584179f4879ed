/*
 * Fakes bold text on a TextView by setting the paint's fake-bold flag and widening glyphs by 10
 * percent; null input is ignored.
 */
package com.dortefen.zpb.resume.util

import android.widget.TextView

class TextViewBoldUtils {

    companion object{
        /**
         * 通过缩放(仿系统加粗效果)
         */
        @JvmStatic
        fun setTextScaleX(textView: TextView?) {
            textView?.paint?.apply {
                isFakeBoldText = true
                textScaleX = 1.1f
            }
        }
    }
}
