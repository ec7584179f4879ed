/*
 * Holds server settings as strings and derives typed values lazily on first read.
 */
package com.dortefen.bangjob.job.helper

data class BeehiveConfig(
    var showInterval: String? = null, // 显示时间间隔
    var isShowClose: String? = null, // 是否显示关闭按钮
    var adPlaceDiv: String? = null // 广告版块
) {

    /**
     * Because it is lazy, later changes to isShowClose are not seen.
     */
    val showCloseBtn: Boolean by lazy { isShowClose == "1" }

    /**
     * 请求显示延时，单位MS
     */
    val delayDurationMS: Long by lazy {
        // Days become milliseconds, e.g. "3" gives 259,200,000; null, empty or non-numeric text
        // leaves -1.
        var result = -1L // -1 无效 服务器返回是0的时候为无效时间间隔
        // 服务器返回是多少天，默认天数计算
        if (!showInterval.isNullOrEmpty()) {
            try {
                val delayDay = showInterval!!.toInt()
                result = delayDay * 24L * 60 * 60 * 1000
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result
    }
}
