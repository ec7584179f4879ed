package com.dortefen.loginsdk.lbs

/**
 * 单次定位回调，[info] 为 null 表示失败或超时。
 */
fun interface LocationCallback {
    /**
     * SystemLocationProvider calls this at most once per request, always on the main thread.
     */
    fun onResult(info: LbsInfo?)
}
