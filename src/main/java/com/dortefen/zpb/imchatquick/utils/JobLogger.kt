/*
 * Wraps Logger, prefixing each message with its level name and using the fixed TAG when no tag is
 * given; e logs both the throwable's text and the throwable itself.
 */
package com.dortefen.zpb.imchatquick.utils

import com.dortefen.hrg.utils.log.Logger

object JobLogger {
    val TAG = "zpQuickChatLog"

    fun d(tag: String, msg: String){
        Logger.d(tag,"d: $msg")
    }

    fun d(msg: String){
        Logger.d(TAG,"d: $msg")
    }

    fun info(tag: String = TAG, msg: String){
        Logger.i(tag,"info: $msg")
    }

    fun error(tag: String = TAG, msg: String){
        Logger.e(tag,"error: $msg")
    }

    fun e(e: Throwable?){
        Logger.e(TAG,e?.toString(),e)
    }
}
