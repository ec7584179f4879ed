@file:JvmName("ZpbDpIntExtendsKt")

package com.dortefen.zpb.resume.util.extension

fun Int.getDp(): Int = getDp(this)
