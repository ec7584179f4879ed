package com.dortefen.zpb.settle.`in`.util

import com.dortefen.hrg.utils.log.Logger

object JobLogger {
    private const val TAG = "ZpbSettleIn"

    @JvmStatic
    fun d(msg: String?) = Logger.d(TAG, msg ?: "")

    @JvmStatic
    fun d(tag: String?, msg: String?) = Logger.d(tag ?: TAG, msg ?: "")

    @JvmStatic
    fun info(tag: String?, msg: String?) = Logger.d(tag ?: TAG, msg ?: "")

    @JvmStatic
    fun error(tag: String?, msg: String?) = Logger.e(tag ?: TAG, msg ?: "")

    @JvmStatic
    fun e(throwable: Throwable?) = Logger.e(TAG, throwable?.toString() ?: "")
}
