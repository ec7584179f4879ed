/*
 * Gson model for the result of a contact SMS-code request. It holds the pass and skip flags, a
 * request id, a tip and failure details. needVerifySms combines the two flags into one answer.
 */
package com.dortefen.client.module.number.common.bean

import com.google.gson.annotations.SerializedName

class ContactSendSmsResult {

    /**
     * 是否需要短信验证或继续未完成的验证流程
     */
    @SerializedName("pass")
    var pass: Boolean = false

    /**
     * 后端要求直接跳过短信
     */
    @SerializedName("skipSms")
    var skipSms: Boolean = false

    /**
     * 本次验证码请求标识
     */
    @SerializedName("responseId")
    var responseId: String? = null

    /**
     * 接口返回的提示文案
     */
    @SerializedName("tip")
    var tip: String? = null

    /**
     * 失败码
     */
    @SerializedName("failCode")
    var failCode: String? = null

    /**
     * 错误描述
     */
    @SerializedName("failMsg")
    var failMsg: String? = null

    fun isPass(): Boolean = pass

    /**
     * True only when pass is true and skipSms is false. For example, pass true with skipSms true
     * gives false.
     */
    fun needVerifySms(): Boolean = pass && !skipSms
}
