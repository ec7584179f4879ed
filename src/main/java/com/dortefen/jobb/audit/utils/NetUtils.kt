/*
 * Shows a toast for a failed network call, using the server's error code when the throwable is a
 * ServerApiException and a fixed default message otherwise.
 */
package com.dortefen.jobb.audit.utils

import android.text.TextUtils
import com.dortefen.hrg.zrequest.exception.ServerApiException
import com.dortefen.zpb.platform.api.toast.ZPToast

object NetUtils {
    const val DEFAULT_NET_ERROR_TIP = "网络不给力呀，请稍后再试~"

    /**
     * 网络错误提示
     */
    fun netErrorTip(ex: Throwable) {
        (ex as? ServerApiException)
            ?.let { ZPToast.netErrorTip(it.code, it.message) }
            ?: ZPToast.showToast(DEFAULT_NET_ERROR_TIP)
    }

    /**
     * 网络错误提示, 带默认文案
     */
    fun netErrorDefaultTip(ex: Throwable, errorMsg: String) {
        // An empty message falls back to the default text, which then also replaces the server
        // message in the error-code toast.
        val errorTip = if (TextUtils.isEmpty(errorMsg)) DEFAULT_NET_ERROR_TIP else errorMsg
        (ex as? ServerApiException)
            ?.let { ZPToast.netErrorTip(it.code, errorTip) }
            ?: ZPToast.showToast(errorTip)
    }
}
