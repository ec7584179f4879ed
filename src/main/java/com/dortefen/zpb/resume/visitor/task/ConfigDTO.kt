/*
 * Gson model of banner display settings, kept as strings.
 */
package com.dortefen.zpb.resume.visitor.task

import com.google.gson.annotations.SerializedName

data class ConfigDTO(
    @SerializedName("showInterval")
    var showInterval: String? = null,
    @SerializedName("index")
    var index: String? = null,
    @SerializedName("adPlaceDiv")
    var adPlaceDiv: String? = null,
    @SerializedName("isShowClose")
    var isShowClose: String? = null
){
    /**
     * Only the exact string "1" enables closing; "true", "0" or null give false.
     */
    fun showClose():Boolean = this.isShowClose == "1"
}
