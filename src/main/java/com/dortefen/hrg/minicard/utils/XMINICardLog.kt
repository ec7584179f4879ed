/*
 * Routes log calls to a replaceable XMINICardLogger and drops every level unless isDebug is set,
 * while exception is forwarded regardless. Overloads without a tag use "XMINICard".
 */
package com.dortefen.hrg.minicard.utils

object XMINICardLog {
    private const val TAG = "XMINICard"

    var isDebug: Boolean = false
    var logger: XMINICardLogger = XMINICardDefaultLogger()

    @JvmStatic
    fun v(msg: String) {
        if (isDebug) {
            logger.v(TAG, msg)
        }
    }

    @JvmStatic
    fun d(msg: String) {
        if (isDebug) {
            logger.d(TAG, msg)
        }
    }

    @JvmStatic
    fun d(msgBuilder: () -> String) {
        if (isDebug) {
            logger.d(TAG, msgBuilder.invoke())
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (isDebug) {
            logger.d(tag, msg)
        }
    }

    @JvmStatic
    fun i(msg: String) {
        if (isDebug) {
            logger.i(TAG, msg)
        }
    }

    @JvmStatic
    fun e(msg: String) {
        if (isDebug) {
            logger.e(TAG, msg)
        }
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (isDebug) {
            logger.e(tag, msg)
        }
    }

    @JvmStatic
    fun exception(e: Throwable) {
        logger.exception(e)
    }
}
