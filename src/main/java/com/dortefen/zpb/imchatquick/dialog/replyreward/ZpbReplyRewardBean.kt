/*
 * Result of the reply-reward request, read through two derived flags that cannot both be true at
 * once.
 */
package com.dortefen.zpb.imchatquick.dialog.replyreward

import android.text.TextUtils

data class ZpbReplyRewardBean(
    val bgImgUrl: String,
    val state: Int,
    val message: String,
    val routeAction: String,
) {
    /**
     * isSuccess needs state 1 and isShowToast needs any other state, so at most one of them holds
     * for a given result.
     */
    val isSuccess
        get() = 1 == state && !TextUtils.isEmpty(bgImgUrl)
    val isShowToast
        get() = 1 != state && !TextUtils.isEmpty(message)
}
