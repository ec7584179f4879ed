/*
 * Holds new-talent workbench data and derives a log string and type flags from its raw fields.
 */
package com.dortefen.zpb.resume.talent.bean

import com.dortefen.hrg.utils.json.JsonUtils

/**
 * 新人才类型工作台接口返回
 */
data class NewTalentUserBenchVo(
        var type: String? = null,
        var title: String? = null,
        var buttonText: String? = null,
        var buttonActionUrl: String? = null,
        var logParams: Any? = null,
        var subTitle: String? = null,
        var countDownUrl: String? = null,
        var countDownText: String? = null,
        var countDownTime: String? = null,
        /**
         * 页面左上角标识
         */
        var leftTopText: String? = null,
        var insurance: InsuranceTipsVo?
) {
    /**
     * Serializes logParams via JsonUtils; a null result becomes an empty string, so callers never
     * receive null.
     */
    val logParamStr: String
        get() = JsonUtils.toJson(logParams)?.toString() ?: ""

    /**
     * The literal is on the left, so a null type yields false instead of throwing.
     */
    val isTypeOne: Boolean
        get() = "1" == type

    val isTypeTwo: Boolean
        get() = "2" == type
}
