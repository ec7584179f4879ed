package com.dortefen.hrg.minicard.card.value

/**
 * 是否支持表达式
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SupportExpression
