/*
 * Holds immutable dialog texts read from the titleMsg, alertMsg, btn1Msg and btn2Msg keys. Each
 * has a default used when the argument is omitted in Kotlin.
 */
package com.dortefen.client.module.number.common.bean.risk

import com.google.gson.annotations.SerializedName

data class JobDescCheckRiskBean(
    @SerializedName("titleMsg") val title: String = "温馨提示",
    @SerializedName("btn2Msg") val btn2Msg: String = "不修改，继续发布",
    @SerializedName("btn1Msg") val btn1Msg: String = "去修改",
    @SerializedName("alertMsg") val alertMsg: String = "您填写的职位名称不符合平台规范，请按照提示进行修改后重新提交"
)
