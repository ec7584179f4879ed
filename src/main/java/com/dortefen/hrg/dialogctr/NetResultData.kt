/*
 * Holds popup data whose constructor fields are nullable with defaults, plus mutable page,
 * popupConfig and local extra fields assigned after construction.
 */
package com.dortefen.hrg.dialogctr

import com.dortefen.hrg.utils.json.JsonUtils

/**
 *
 *
 * popupConfig: 配置信息
 */
data class NetResultData(
        val nextRequestInterval: Long? = 0L,// 下次请求时机
        val popupId: String? = null,
        val templateId: Long? = 0L,
        val popupData: String? = null,
        val traceExtJson: String? = null
) {

    var page: String? = null

    var popupConfig: PopupConfigDTO? = null

    var localExtObj: Any? = null
    /**
     * Serializes this object to JSON through JsonUtils.
     */
    override fun toString(): String {
        return JsonUtils.toJson(this)
    }
}
