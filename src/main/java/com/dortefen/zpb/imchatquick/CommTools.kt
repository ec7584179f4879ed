/*
 * Converts dp and sp to pixels and treats null as zero; the Int versions truncate the result.
 */
package com.dortefen.zpb.imchatquick

val Int?.dp get() = CommTools.dp2px(this ?: 0).toInt()

val Float?.dp get() = CommTools.dp2px(this ?: 0f)

val Int?.sp get() = CommTools.sp2px(this ?: 0).toInt()

val Float?.sp get() = CommTools.sp2px(this ?: 0f)
