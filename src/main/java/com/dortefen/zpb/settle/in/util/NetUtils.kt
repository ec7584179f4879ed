package com.dortefen.zpb.settle.`in`.util

import com.dortefen.hrg.zrequest.exception.ServerApiException
import com.dortefen.zpb.platform.api.toast.ZPToast

object NetUtils {

    private const val DEFAULT_NET_ERROR_TIP = "网络不给力呀，请稍后再试~"

    /** 服务端错误带上错误码与服务端文案，其它异常提示默认文案。 */
    fun netErrorTip(ex: Throwable?) {
        val e = ex as? ServerApiException
        if (e != null) {
            ZPToast.netErrorTip(e.code, e.message ?: DEFAULT_NET_ERROR_TIP)
        } else {
            ZPToast.showToast(DEFAULT_NET_ERROR_TIP)
        }
    }
}
