/*
 * Forwards debug, error, info, warning and verbose messages to LogProxy under the caller's tag.
 * Each forwarding method asserts the message with !!, so a null message throws
 * NullPointerException.
 */
package com.dortefen.bangjob.dexsoloader.loader

import com.dortefen.bangjob.permission.LogProxy

object DexLog {
    private const val TAG = "DexLog"

    @JvmStatic
    fun d(TAG: String?, fmt: String?) {
        LogProxy.d(TAG, fmt!!)
    }

    @JvmStatic
    fun e(TAG: String?, fmt: String?) {
        LogProxy.e(TAG, fmt!!)
    }

    @JvmStatic
    fun i(TAG: String?, fmt: String?) {
        LogProxy.i(TAG, fmt!!)
    }

    private fun printLog(TAG: String, values: String) {
        LogProxy.d(TAG, values)
    }

    @JvmStatic
    fun w(TAG: String?, fmt: String?) {
        LogProxy.w(TAG, fmt!!)
    }

    fun v(TAG: String?, fmt: String?) {
        LogProxy.v(TAG, fmt!!)
    }
}
