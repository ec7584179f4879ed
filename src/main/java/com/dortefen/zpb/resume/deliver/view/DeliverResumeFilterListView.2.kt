package com.dortefen.zpb.resume.deliver.view

/**
 * Wraps this string as plain display text. Both flags start unset (null).
 */
fun String.displayText(): SimpleDisplayText = IDisplayText.simple(this)
