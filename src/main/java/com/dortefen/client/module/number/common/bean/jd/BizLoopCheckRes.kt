package com.dortefen.client.module.number.common.bean.jd

import com.google.gson.annotations.SerializedName

/**
 * 业务辅助校验的结果，errorData为json串
 */
class BizLoopCheckRes {
    @SerializedName("errorCode")
    var errorCode: Int? = null

    @SerializedName("errorMsg")
    var errorMsg: String? = null

    @SerializedName("errorData")
    var errorData: String? = null
}
