/*
 * Each status code maps to one state: 0 is success, -1 is generation failure, -2 means login is
 * needed, -3 means generation is complete. A null code or any other value matches none of them.
 */
package com.dortefen.client.module.number.common.bean.jd

import com.google.gson.annotations.SerializedName

/**
 * sse流式返回结果进行转换为 JdSSEVo
 */
class JdSSEVo {

    @SerializedName("code")
    var code: Int? = null

    @SerializedName("data")
    var data: JdSSEData? = null

    @SerializedName("msg")
    var msg: String? = null

    val isSuccess: Boolean
        get() = null != code && code == 0

    fun genFail(): Boolean {
        return null != code && code == -1
    }

    fun needLogin(): Boolean {
        return null != code && code == -2
    }

    fun genComplete(): Boolean {
        return null != code && code == -3
    }

}
