/*
 * Process-wide holder of the latest valid LbsInfo. Writes and clears run under one lock, while
 * reads use the volatile field directly.
 */
package com.dortefen.loginsdk.lbs

import android.text.TextUtils

/**
 * 扫码授权 LBS 的进程级单例存储区。
 */
object LbsStore {

    private val lock = Any()
    @Volatile
    private var info: LbsInfo? = null

    @JvmStatic
    fun get(): LbsInfo? = info

    /**
     * 将已构建好的 LbsInfo 写入；为 null 或校验不通过时**不清空**旧数据，由调用方决定是否 [clear]。
     */
    @JvmStatic
    fun update(lbs: LbsInfo?) {
        synchronized(lock) {
            if (lbs != null && lbs.isValid()) {
                info = lbs
            }
        }
    }

    /**
     * 根据纬度/经度写入（经 [LbsInfo.fromString] 构建）。
     */
    @JvmStatic
    fun update(latitude: String?, longitude: String?) {
        update(LbsInfo.fromString(latitude, longitude))
    }

    @JvmStatic
    fun clear() {
        synchronized(lock) {
            info = null
        }
    }

    /**
     * True only when a snapshot is stored and both of its coordinates are non-empty.
     */
    @JvmStatic
    fun hasValidLbs(): Boolean = info?.isValid() == true

    /**
     * 无有效值时返回空串。
     */
    @JvmStatic
    fun getLatitudeOrEmpty(): String {
        // Copying the field to a local keeps the null check and the return on the same instance,
        // even if another thread clears the field in between.
        val i = info
        return if (i == null || TextUtils.isEmpty(i.latitude)) "" else i.latitude
    }

    @JvmStatic
    fun getLongitudeOrEmpty(): String {
        val i = info
        return if (i == null || TextUtils.isEmpty(i.longitude)) "" else i.longitude
    }
}
