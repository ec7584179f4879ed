/*
 * Chooses and shows an error toast for a failed request: a ServerApiException gets a code-aware
 * tip through netErrorTip, and any other error gets a plain toast.
 */
package com.dortefen.zpb.imchatquick.utils.extension

import android.text.TextUtils
import com.dortefen.hrg.zrequest.exception.ServerApiException
import com.dortefen.zpb.platform.api.toast.ZPToast

object NetUtils{
    private const val DEFAULT_NET_ERROR_TIP = "网络不给力呀，请稍后再试~"

    fun netErrorDefaultTip(ex: Throwable, errorMsg: String?) {
        val apiException = if (ex is ServerApiException) ex else null
        if (apiException != null) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ZPToast.netErrorTip(apiException.code, errorMsg)
            } else {
                // Message priority is the caller's errorMsg, then the exception's own message,
                // then DEFAULT_NET_ERROR_TIP; non-server errors skip the exception message step.
                val tipMsg = if (!TextUtils.isEmpty(apiException.message)) apiException.message else DEFAULT_NET_ERROR_TIP
                ZPToast.netErrorTip(apiException.code, tipMsg)
            }
        } else {
            ZPToast.showToast(if (TextUtils.isEmpty(errorMsg)) DEFAULT_NET_ERROR_TIP else errorMsg)
        }
    }
}
