package com.dortefen.client.module.number.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 联系人列表的过滤选项
 */
class ContactFilterOption {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("type")
    var type: Int? = null
}
