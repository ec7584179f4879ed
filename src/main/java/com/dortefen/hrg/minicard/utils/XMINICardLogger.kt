/*
 * Output contract for XMINICardLog: four tagged levels plus exception reporting.
 */
package com.dortefen.hrg.minicard.utils

interface XMINICardLogger {
    fun v(tag: String, msg: String)
    fun d(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun exception(e: Throwable)
}
