/*
 * Holds a grey-check result as nullable mutable fields, all null until set. The companion
 * constants give named values for the loop state, the check codes and the skip codes.
 */
package com.dortefen.client.module.number.common.bean.jd

class GreyCheckJdResult {
    var bizLoopState: Int? = null // 0: 中断后续业务辅助  1: 继续后续业务辅助

    var bizLoopCode: Int? = null

    var themisToken: String? = null

    var skipBizLoopCode: String? = null

    var bizLoopCheckRes: BizLoopCheckRes? = null

    companion object {
        const val BIZ_CHECK_CODE_JBN = 1 // 竞标
        const val BIZ_CHECK_CODE_CROSS_CATEGORY = 2 // 跨类建议
        const val BIZ_CHECK_CODE_RISK_REFINEMENT = 3 // 风险细化
        const val BIZ_CHECK_CODE_HUNTER = 4

        const val BIZ_LOOP_STATE_STOP = 0 // 中断后续辅助业务
        const val BIZ_LOOP_STATE_CONTINUE = 1 // 继续后续辅助业务

        /**
         * These are String forms of check codes 1 to 3, matching the String type of
         * skipBizLoopCode. Check code 4 has no string form here.
         */
        const val SKIP_BIZ_LOOP_CODE_JBN = "1" // 竞标
        const val SKIP_BIZ_LOOP_CODE_CROSS_CATEGORY = "2" // 跨类建议
        const val SKIP_BIZ_LOOP_CODE_RISK_REFINEMENT = "3" // 风险细化


        const val ERROR_RISK_CONTROL = 801 //风控拦截
    }
}
