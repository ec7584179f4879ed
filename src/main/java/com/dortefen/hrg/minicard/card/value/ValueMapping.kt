package com.dortefen.hrg.minicard.card.value

/**
 * 与JSON字段映射的名字
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ValueMapping(val value: String)
