/*
 * Holds one latitude/longitude pair as strings together with its capture time. The factories
 * validate their input and stamp the current clock.
 */
package com.dortefen.loginsdk.lbs

import android.text.TextUtils
import java.util.Locale

/**
 * 扫码授权期间使用的 LBS 快照（内存寿命为进程级，由 [LbsStore] 持有）。
 */
class LbsInfo(
    val latitude: String,
    val longitude: String,
    /** 获取时刻（毫秒） */
    val timestampMs: Long
) {

    fun isValid(): Boolean = !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)

    override fun toString(): String = "LbsInfo{valid=${isValid()}, ts=$timestampMs}"

    companion object {

        /**
         * @param latitude 纬度
         * @param longitude 经度
         * @return 校验通过时返回实例，否则 null
         */
        @JvmStatic
        fun fromCoordinate(latitude: Double, longitude: Double): LbsInfo? {
            // NaN or infinite values yield null. So do a latitude outside -90..90 or a longitude
            // outside -180..180.
            if (latitude.isNaN() || longitude.isNaN() || latitude.isInfinite() || longitude.isInfinite()) {
                return null
            }
            if (latitude < -90.0 || latitude > 90.0) {
                return null
            }
            if (longitude < -180.0 || longitude > 180.0) {
                return null
            }
            // Locale.US keeps a dot as the decimal separator. Six decimals are kept, so 31.2304167
            // becomes "31.230417".
            val latStr = String.format(Locale.US, "%.6f", latitude)
            val lngStr = String.format(Locale.US, "%.6f", longitude)
            return LbsInfo(latStr, lngStr, System.currentTimeMillis())
        }

        /**
         * 直接从字符串构建（仅当两字段均非空时返回实例）。
         */
        @JvmStatic
        fun fromString(latitude: String?, longitude: String?): LbsInfo? {
            // A null or empty value on either side returns null, so the non-null assertions below
            // cannot fail.
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                return null
            }
            return LbsInfo(latitude!!, longitude!!, System.currentTimeMillis())
        }
    }
}
