/*
 * Pairs an optional tip text with an optional custom greeting template.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks.bean

data class CustomGreet(
        val tip: String?,
        val customTemplate: SubTemplate?
)
