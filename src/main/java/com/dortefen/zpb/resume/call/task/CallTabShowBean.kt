/*
 * Tab visibility flag and title; canShow is true only when show equals 1.
 */
package com.dortefen.zpb.resume.call.task

/**
 *
 * Describe: 判断tab 是否展示
 */

data class CallTabShowBean(val show: Int?, val tabName: String? = "拨打电话") {
    fun canShow(): Boolean = show == 1

}
