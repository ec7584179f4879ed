/*
 * Immutable prompt texts, button actions and user details, plus mutable page and toast ids checked
 * by isValid.
 */
package com.dortefen.zpb.settle.`in`.guidereply.bean

import android.text.TextUtils

data class GuideReplyVo(val userIcon: String?,
                        val userName: String?,
                        val title: String?,
                        val confirmBtn: String?,
                        val confirmAction: String?,
                        val cancelBtn: String?,
                        val cancelAction: String?,

                        var pageId: String?,
                        var toastId: String?
) {
  /**
   * A null or empty toastId gives false; no other field is checked.
   */
  fun isValid(): Boolean {
    return !TextUtils.isEmpty(toastId)
  }
}
