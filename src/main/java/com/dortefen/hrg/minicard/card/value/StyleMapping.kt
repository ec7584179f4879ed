/*
 * Runtime-visible field annotation that carries a single string value for style mapping.
 */
package com.dortefen.hrg.minicard.card.value

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class StyleMapping(val value: String)
