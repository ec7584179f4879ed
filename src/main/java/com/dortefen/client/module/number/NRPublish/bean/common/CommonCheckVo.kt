package com.dortefen.client.module.number.NRPublish.bean.common

import com.google.gson.annotations.SerializedName

/**
 * 分步发布页面的通用校验结果
 */
class CommonCheckVo {
    @SerializedName("valid")
    var valid: Boolean = false

    @SerializedName("msg")
    var msg: String? = null
}
