/*
 * Converts dp and sp values to pixels with TypedValue.applyDimension against the system display
 * metrics, which are fetched on every call; the nullable Int and Float extensions treat null as
 * zero, and the Int forms truncate the pixel result.
 */
package com.dortefen.zpb.imchatquick.utils

import android.content.res.Resources
import android.util.TypedValue

val Int?.dp
        get() = CommTools.dp2px(this ?: 0).toInt()

val Float?.dp
    get() = CommTools.dp2px(this ?: 0f)

val Int?.sp
    get() = CommTools.sp2px(this ?: 0).toInt()

val Float?.sp
    get() = CommTools.sp2px(this ?: 0f)

object CommTools {
    private val metrics get() = Resources.getSystem().displayMetrics

    fun dp2px(dp: Int): Float = dp2px(dp.toFloat())

    fun dp2px(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)

    fun sp2px(sp: Int): Float = sp2px(sp.toFloat())

    fun sp2px(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)
}
