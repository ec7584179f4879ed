/*
 * Lets any Throwable show the network error toast, with an optional custom message.
 */
@file:JvmName("ZpToastExtKt")

package com.dortefen.zpb.resume.util.extension

fun Throwable.showUserError(errorMsg: String? = null) {
    NetUtils.netErrorDefaultTip(this, errorMsg)
}
