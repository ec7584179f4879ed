/*
 * Describes one material item from the server config as parsed by Gson. Helpers work out whether a
 * picture example or an example dialog can be shown. The dialog check also uses up a counter on
 * the shared exampleInfo, so each call can change what later calls return.
 */
package com.dortefen.jobb.audit.airoom.task

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.dortefen.hrg.utils.json.StringAdapter
import com.dortefen.jobb.audit.utils.ArrayUtils

data class ZpbAiRemoteItemVo(
    val contentName: String? = null,
    // 服务端可能下发 contentId 或 contentTypeId，统一解析到该字段
    @SerializedName(value = "contentId", alternate = ["contentTypeId"]) val contentTypeId: Int,
    val isCanEdit: Boolean? = true,
    val type: Int? = null,
    val isNecessary: Boolean? = false,
    val tip: String? = "",
    var reason: String? = null,
    val maxSize: Int?,
    val checkbox: Int? = null,
    val isMultiText: Int? = null,
    var enumList: List<String>? =  emptyList(),
    val exampleInfo: ZpbAIRemoteExampleInfo? = null,
    val isAllowAlbum: Int? = 0,
    val digitalManTip: String?,
    val digitalManTipHighLight: List<String>?,
    @JsonAdapter(StringAdapter::class)
    val seiInfo: String?,
) {

    fun isShowPicExample(): Boolean {
        return if (exampleInfo == null) { //元素为空直接false
            false
        } else !ArrayUtils.isEmpty(exampleInfo.examplePicUrls)
    }

    /**
     * Each true result lowers exampleInfo.canShowTimes by one. Starting at 2, the first two calls
     * return true and the third returns false.
     */
    fun getCanShowExampleDialog(): Boolean {
        if (exampleInfo == null) {
            return false
        }
        if (exampleInfo.canShowTimes > 0) {
            exampleInfo.canShowTimes--
            return true
        }
        return false
    }

    /**
     * Only a maxSize of exactly 1 counts; null or 3 give false.
     */
    val isSinglePicMaterial: Boolean
        get() = maxSize != null && maxSize == 1

    /**
     * A negative id marks a supporting material: -2 gives true, 0 gives false.
     */
    val isSupportMaterial: Boolean
        get() = contentTypeId < 0
}
