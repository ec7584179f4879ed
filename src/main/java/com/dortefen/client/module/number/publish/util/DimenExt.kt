package com.dortefen.client.module.number.publish.util

/**
 * dp值换算成像素（不取整）
 */
fun Int.getDp(): Float = ExtUtils.dp2px(this.toFloat())
