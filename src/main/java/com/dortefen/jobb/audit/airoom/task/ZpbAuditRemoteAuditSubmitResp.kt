/*
 * Holds the result of submitting a manual audit, parsed with Gson; seiInfo is read through
 * StringAdapter, and picInfo is transient, so Gson leaves it out.
 */
package com.dortefen.jobb.audit.airoom.task

import com.google.gson.annotations.JsonAdapter
import com.dortefen.hrg.utils.json.StringAdapter

data class ZpbAuditRemoteAuditSubmitResp(
    // 0-失败，可重试：是否还可继续重试才需要再次重试，通过 allowMaxFailedTimes - failedTimes 判断即可
    // 1-成功，我们后台保存成功
    // 2-失败，不可重试
    val auditResult: Int,
    val auditResultText: String? = null,
    // 累计人审失败次数
    val failedTimes: Int? = 0,
    // 最大人审失败次数，达到人审失败次数上限要重新做一遍识别任务
    val allowMaxFailedTimes: Int? = 3,
    // 识别完成的SEI信息
    @JsonAdapter(StringAdapter::class)
    val seiInfo: String? = null,
    @Transient
    var picInfo: ZpbAuditRemoteContentItemVo? = null
) {
    /**
     * True only when auditResult is 1; both 0 and 2 are failures.
     */
    val isAuditPass: Boolean
        get() = 1 == auditResult
}
