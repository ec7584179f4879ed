package com.dortefen.zpb.imchatquick.utils

/**
 * A null receiver converts as zero, so a missing size gives 0 px.
 */
val Int?.dp
        get() = CommTools.dp2px(this ?: 0).toInt()

val Float?.dp
    get() = CommTools.dp2px(this ?: 0f)

val Int?.sp
    get() = CommTools.sp2px(this ?: 0).toInt()

val Float?.sp
    get() = CommTools.sp2px(this ?: 0f)
