/*
 * Holds the material-config response: main and supporting item lists plus tip, image and guide
 * objects. Every field is nullable, and both lists are mutable.
 */
package com.dortefen.jobb.audit.airoom.task

import com.google.gson.annotations.JsonAdapter
import com.dortefen.hrg.utils.json.StringAdapter

data class ZpbAuditGetAllMaterialResp(
    @JsonAdapter(StringAdapter::class)
    val aiAuditingSei: String?,
    val readyTip: ZpbAuditReadyBean?,
    val contentList: MutableList<ZpbAiRemoteItemVo>?,
    val supportContentList: MutableList<ZpbAiRemoteItemVo>?,
    val supportSelectTip: ZpbAuditSupportSelectTip?,
    val imgData: ZpbAuditImgData?,
    val doorGuide: ZpbAuditMaterialGuideVo? = null,
    val materialGuide: ZpbAuditMaterialGuideVo? = null,
)
