/*
 * Adds dp and sp pixel conversions on nullable Int and Float. A null receiver counts as 0, and
 * toInt truncates: 1.5dp at density 3.0 is 4.5f, which becomes 4.
 */
@file:JvmName("ExtUtilsKt")

package com.dortefen.client.module.number.publish.util

val Int?.dp: Int
    get() = ExtUtils.dp2px((this ?: 0).toFloat()).toInt()

val Float?.dp: Int
    get() = ExtUtils.dp2px(this ?: 0f).toInt()

val Int?.sp: Int
    get() = ExtUtils.sp2px((this ?: 0).toFloat()).toInt()

val Float?.sp: Int
    get() = ExtUtils.sp2px(this ?: 0f).toInt()
