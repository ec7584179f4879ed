/*
 * Builds the one-entry maps used to report a request's outcome; each map holds only a result code
 * under RESPONSE_CODE_KEY. On the success path a null response becomes the parse-error code. On
 * the error path a ServerApiException supplies its own code, and any other throwable, or null,
 * gives the network-error code.
 */
package com.dortefen.zpb.common.business.devtrace

import com.dortefen.hrg.zrequest.exception.ServerApiException
import kotlin.jvm.JvmStatic

/**
 * 网络监控map
 * 默认 -9999-网络错误，-9998-数据解析错误，0-正常数据
 */
object ZPBNetMapTools {
    const val CODE_SUCCESS = "0"
    const val CODE_NET_ERROR = "-9999"
    const val CODE_PARSE_DATA_ERROR = "-9998"
    const val RESPONSE_CODE_KEY = "resultcode"

    /**
     * 获取正常数据上报map
     */
    @JvmStatic
    fun getLogSuccessMap(response: Any?): HashMap<String, Any> {
        return if (response == null) {
            getLogMap(CODE_PARSE_DATA_ERROR)
        } else {
            getLogMap(CODE_SUCCESS)
        }
    }

    /**
     * 获取错误数据上报map
     */
    @JvmStatic
    fun getLogErrorMap(throwable: Throwable?): HashMap<String, Any> {
        val errorCode = if (throwable is ServerApiException) {
            throwable.code.toString()
        } else {
            CODE_NET_ERROR
        }
        return getLogMap(errorCode)
    }

    /**
     * 上传参数
     */
    @JvmStatic
    fun getLogMap(errorCode: String): HashMap<String, Any> {
        // A new map is created on every call, so callers can add their own entries without
        // touching any other report.
        return HashMap<String, Any>().apply {
            put(RESPONSE_CODE_KEY, errorCode)
        }
    }
}
