package com.dortefen.hrg.minicard.utils

import android.util.Log

/**
 * XMINICardLog 的默认输出：写入 Logcat
 */
class XMINICardDefaultLogger : XMINICardLogger {
    override fun v(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    override fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun exception(e: Throwable) {
        Log.e("XMINICard", Log.getStackTraceString(e))
    }
}
