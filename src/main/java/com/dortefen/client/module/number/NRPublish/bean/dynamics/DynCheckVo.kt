package com.dortefen.client.module.number.NRPublish.bean.dynamics

import com.google.gson.annotations.SerializedName

/**
 * 动态表单页校验结果
 */
class DynCheckVo {
    @SerializedName("valid")
    var valid: Boolean = false

    @SerializedName("msg")
    var msg: String? = null
}
