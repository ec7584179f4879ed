/*
 * Describes a job whose fields are trimmed on construction and shown as name plus optional
 * address.
 */
package com.dortefen.zpb.imchatquick.vo

import android.text.TextUtils

data class JobInfoVO (
    var infoId: String? = null,//职位id
    var infoName: String? = null,//职位名
    var workAddress: String? = null//工作地址
){
    init {
        infoId = infoId?.trim()
        infoName = infoName?.trim()
        workAddress = workAddress?.trim()
    }

    /**
     * 展示名称规则
     */
    fun displayName(): String {
        // After trimming, a blank address is empty and dropped; "Clerk" with "Main St" gives
        // "Clerk | Main St", and a null name prints "null".
        return if (TextUtils.isEmpty(workAddress)) {
            "$infoName"
        } else {
            "$infoName | $workAddress"
        }
    }
}
