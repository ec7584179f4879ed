package com.dortefen.zpb.imchatquick.utils.extension

/**
 * A null errorMsg falls back to the server message or the default tip.
 */
fun Throwable.showUserError(errorMsg: String? = null) {
    NetUtils.netErrorDefaultTip(this, errorMsg)
}
