package com.dortefen.bangjob.job.widgets

import android.content.res.Resources

fun getDp(value: Int): Float = value * Resources.getSystem().displayMetrics.density

/** dp 换算成像素（四舍五入） */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
