/*
 * Holds the next-step reply: total step count, optional next step content id and number, and two
 * strings read through StringAdapter.
 */
package com.dortefen.jobb.audit.airoom.task

import com.google.gson.annotations.JsonAdapter
import com.dortefen.hrg.utils.json.StringAdapter

data class ZpbAuditGetTaskNextStepResp(
    val totalStep: Int,
    val nextStepContentId: Int?,
    val nextStepNum: Int?,
    // seiInfo透传
    @JsonAdapter(StringAdapter::class)
    val seiInfo: String? = null,
    @JsonAdapter(StringAdapter::class)
    val supportReason: String? = null,
)
