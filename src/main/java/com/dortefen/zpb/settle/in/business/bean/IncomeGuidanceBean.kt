/*
 * Renewal guide response that BusinessRenewalDialog renders.
 */
package com.dortefen.zpb.settle.`in`.business.bean

import java.io.Serializable

class IncomeGuidanceBean : Serializable {
    var buttonText: String? = null
    var buttonJump: String? = null
    var toastId: String? = null
    var expireTitle: String? = null
    var title: String? = null
    var effectTip: String? = null
    var content: String? = null
    /**
     * Read as seconds: the dialog multiplies it by 1000, and zero hides the countdown.
     */
    var expireTimeMills: Long = 0
    var commonTip: String? = null
    var pageId: String? = null
}
