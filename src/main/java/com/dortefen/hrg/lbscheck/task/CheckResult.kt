/*
 * Response of the collect check, carrying collection type, token, message map and authorization
 * text; collect type 3 means the caller collects silently itself.
 */
package com.dortefen.hrg.lbscheck.task

data class CheckResult(
    //采集类型，3：业务方自行实现前端静默采集
    val collectType: Int? = null,
    val lbsToken: String? = null,

    @Deprecated("废弃，请勿使用，仅用于旧版本兼容")
    val externalMsg: String? = null,
    val msgConfig: Map<Int, String>? = null,

    val authorizationTitle: String? = null,
    val authorizationContent: String? = null,
) {
    //业务方自行实现前端静默采集
    fun isCollectSilent(): Boolean = collectType != null && collectType == 3
}
