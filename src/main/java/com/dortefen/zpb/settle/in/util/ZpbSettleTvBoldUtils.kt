package com.dortefen.zpb.settle.`in`.util

import android.widget.TextView

/** 标题加粗：用画笔描边模拟中粗体，不换字体。 */
object ZpbSettleTvBoldUtils {

    fun setTextScaleX(textView: TextView?) {
        textView ?: return
        textView.paint.isFakeBoldText = true
        textView.invalidate()
    }
}
