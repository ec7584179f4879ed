/*
 * Versioned list of card name and data string pairs; Gson reads the version under either the
 * version or the versionID key.
 */
package com.dortefen.hrg.minicard.beans

import com.google.gson.annotations.SerializedName

/**
 * 文件名: TemplateConfigs
 * 文件描述: 模板信息
 */
data class TemplateConfigs(

    @SerializedName(value = "version", alternate = ["versionID"])
    val version: String = "",
    val templates: List<CardDataBean>?
) {
    data class CardDataBean(val cardName: String?, val data: String?)
}
