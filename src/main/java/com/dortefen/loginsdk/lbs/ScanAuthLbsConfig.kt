/*
 * Request code and locate timeout shared by the scan-auth location flow.
 */
package com.dortefen.loginsdk.lbs

/**
 * 扫码授权 LBS（位置）子系统的常量配置。
 */
object ScanAuthLbsConfig {
    const val REQUEST_CODE_LOCATION: Int = 0x4c42
    const val LOCATE_TIMEOUT_MS: Long = 3000L
}
