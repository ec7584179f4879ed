package com.dortefen.zpb.resume.call.bean

/**
 *
 * Describe: 拨打电话页面的数量统计
 */
data class CallStatusSum(val unDialedNums: Int?,//未拨打
                         val connectCalls: Int?,//接通
                         val unAnswerCalls: Int?) //未接通
