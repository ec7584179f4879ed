/*
 * Shows a toast for a failed network request. It passes the server error code through when the
 * throwable is a ServerApiException, and shows a plain tip otherwise.
 */
package com.dortefen.client.module.number.publish.utils

import android.text.TextUtils
import com.dortefen.hrg.zrequest.exception.ServerApiException
import com.dortefen.zpb.platform.api.toast.ZPToast

object NetUtils {
    const val DEFAULT_NET_ERROR_TIP = "网络不给力呀，请稍后再试~"

    fun netErrorTip(ex: Throwable) {
        if (ex is ServerApiException) {
            ZPToast.netErrorTip(ex.code, ex.message)
        } else {
            ZPToast.showToast(DEFAULT_NET_ERROR_TIP)
        }
    }

    fun netErrorDefaultTip(ex: Throwable, errorMsg: String) {
        val serverApiException = ex as? ServerApiException
        var tip = errorMsg
        // A null or empty errorMsg is replaced by DEFAULT_NET_ERROR_TIP, and the chosen tip is
        // used in place of the server's own message.
        if (TextUtils.isEmpty(tip)) {
            tip = DEFAULT_NET_ERROR_TIP
        }
        serverApiException?.run {
            ZPToast.netErrorTip(code, tip)
        } ?: ZPToast.showToast(tip)
    }
}
