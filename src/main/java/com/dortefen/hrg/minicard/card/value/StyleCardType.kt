package com.dortefen.hrg.minicard.card.value

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 样式卡片注释
 * */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class StyleCardType(
    val value: String
)
