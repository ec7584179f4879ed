package com.dortefen.client.module.number.NRPublish.bean.cate

import com.google.gson.annotations.SerializedName

/**
 * 类目校验结果：status 0通过，1提示msg，2弹窗
 */
class CheckCateVo {
    @SerializedName("status")
    var status: Int? = null

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("leftBtn")
    var leftBtn: String? = null

    @SerializedName("rightBtn")
    var rightBtn: String? = null
}
