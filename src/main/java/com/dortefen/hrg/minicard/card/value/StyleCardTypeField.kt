package com.dortefen.hrg.minicard.card.value

/**
 * style下
 * cardType
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class StyleCardTypeField(val value: String)
