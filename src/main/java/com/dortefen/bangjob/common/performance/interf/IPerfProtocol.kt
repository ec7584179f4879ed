/*
 * Supplies the host app's uid and version and carries out the actual upload of each report map.
 */
package com.dortefen.bangjob.common.performance.interf

interface IPerfProtocol {
    /**
     * uid
     */
    fun getUid(): String?

    /**
     * 版本
     */
    fun getAppVersion(): String?

    /**
     * 上报
     */
    fun report(url: String, map: HashMap<String, Any>)
}
