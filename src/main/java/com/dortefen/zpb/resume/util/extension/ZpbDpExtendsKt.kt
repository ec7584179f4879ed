@file:JvmName("ZpbDpExtendsKt")

package com.dortefen.zpb.resume.util.extension

import com.dortefen.hrg.utils.ui.ScreenUtils

fun getDp(value: Int): Int = ScreenUtils.dp2px(value.toFloat())

fun getDpf(value: Int): Float = getDp(value).toFloat()

