/*
 * Gson-mapped category list for publishing, with a title, a tracking key and items that each carry
 * an id, name and free-channel flag. checkFreeChannelAndSetParam reduces the whole list to a "1"
 * or "0" string.
 */
package com.dortefen.client.module.number.NRPublish.bean.cate

import com.google.gson.annotations.SerializedName

class PublishCateVo {
    companion object{
        const val DISPLAY_FREECHANNEL_FLAG = 1
        const val NOTEXHIBIT_FREECHANNELFLAG = 0
    }

    @SerializedName("buryingPointKey")
    var buryingPointKey: String? = null
    @SerializedName("cateTitle")
    var cateTitle: String? = null
    @SerializedName("cateList")
    var cateList: List<CateItemVo>? = null
    class CateItemVo() {
        @SerializedName("cateId")
        var cateId: Int? = null
        @SerializedName("cateName")
        var cateName: String? = null
        @SerializedName("freeChannelFlag")
        var freeChannelFlag: Int? = 0

        var index :Int ?= null
    }

    /**
     * Null items are skipped. If the list is null or empty, or every flag is 0 or null, the result
     * is "0".
     */
    fun checkFreeChannelAndSetParam(): String {
        return if (cateList?.filterNotNull()?.any{ it.freeChannelFlag == DISPLAY_FREECHANNEL_FLAG } == true) "1" else "0"
    }
}
