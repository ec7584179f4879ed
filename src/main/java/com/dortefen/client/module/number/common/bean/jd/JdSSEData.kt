package com.dortefen.client.module.number.common.bean.jd

import com.google.gson.annotations.SerializedName

/**
 * sse流式返回的一段生成内容
 */
class JdSSEData {
    @SerializedName("content")
    var content: String? = null
}
