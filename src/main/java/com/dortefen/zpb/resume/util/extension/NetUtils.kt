/*
 * Shows a toast for a failed request. A ServerApiException goes to ZPToast.netErrorTip together
 * with its code, and anything else becomes a plain toast. netErrorDefaultTip uses the caller's
 * message and falls back to a fixed default when that is null or empty. netErrorTip uses the
 * exception's own message instead.
 */
package com.dortefen.zpb.resume.util.extension

import android.text.TextUtils
import com.dortefen.hrg.zrequest.exception.ServerApiException
import com.dortefen.zpb.platform.api.toast.ZPToast

object NetUtils {

    private const val DEFAULT_NET_ERROR_TIP = "网络不给力呀，请稍后再试~"

    /**
     * @param ex Throwable捕获的异常对象，通过此参数区分异常类型
     */
    fun netErrorDefaultTip(ex: Throwable, errorMsg: String?) {
        val e = ex as? ServerApiException
        val msg = if (TextUtils.isEmpty(errorMsg)) DEFAULT_NET_ERROR_TIP else errorMsg
        if (e != null) {
            ZPToast.netErrorTip(e.code, msg)
        } else {
            ZPToast.showToast(msg)
        }
    }

    /**
     * @param ex Throwable捕获的异常对象，通过此参数区分异常类型
     */
    fun netErrorTip(ex: Throwable) {
        val e = ex as? ServerApiException
        if (e != null) {
            ZPToast.netErrorTip(e.code, e.message ?: DEFAULT_NET_ERROR_TIP)
        } else {
            ZPToast.showToast(DEFAULT_NET_ERROR_TIP)
        }
    }
}
