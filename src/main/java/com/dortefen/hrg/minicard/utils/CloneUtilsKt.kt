/*
 * Lets any value call clone(), delegating to CloneUtils.clone.
 */
@file:JvmName("CloneUtilsKt")

package com.dortefen.hrg.minicard.utils

fun <T> T.clone() = CloneUtils.clone(this)
