package com.dortefen.hrg.minicard.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * 尺寸与数值转换扩展，模板里的数值均为字符串，无法解析时按 0 处理
 */
fun String?.toFloat(): Float = this?.trim()?.toFloatOrNull() ?: 0f

fun String?.toInt(): Int = toFloat().toInt()

fun Number.getDpf(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

fun Number.getDp(): Int = (getDpf() + 0.5f).toInt()

fun Number.getSp(): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics) + 0.5f).toInt()

fun String?.getDpf(): Float = toFloat().getDpf()

fun String?.getDp(): Int = toFloat().getDp()
