/*
 * Reward reply. isSuccess needs state 1 and a non-empty bgImgUrl, while isShowToast needs any
 * other state and a non-empty message. For example, state 1 with an empty bgImgUrl yields neither.
 */
package com.dortefen.zpb.resume.talent.tasksys

import android.text.TextUtils

data class ZpbResumeRewardBean(
    val state: Int?,
    val message: String?,
    val bgImgUrl: String?,
    val routeAction: String?
) {
    fun isSuccess(): Boolean {
        return state != null && state == 1
                && !TextUtils.isEmpty(bgImgUrl)
    }

    fun isShowToast(): Boolean {
        return (state == null || state != 1)
                && !TextUtils.isEmpty(message)
    }


}
