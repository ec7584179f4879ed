/*
 * Carries a delivery result's text, avatar URLs, yes/no actions and log parameter, plus
 * frequency-control ids and an animation type read by the members below.
 */
package com.dortefen.zpb.settle.`in`.guidereply.bean

import android.text.TextUtils

/**
 * 投递结果
 */
data class ResultDeliveryVo(val content: String?,
                            val headPics: ArrayList<String>?,
                            val actionTxtYes: String?,
                            val actionURLYes: String?,
                            val actionTxtNo: String?,
                            val actionURLNo: String?,
                            val logparam: String?,

                            var frequencyControlPageId: String?,
                            var frequencyControlToastId: String?,

                            var animationConfigUrl: String?,//动画配置文件下载地址
                            var animationType: String? //动画类型(1-lottie动画 2-平移动画)

) {
  /**
   * Valid only when frequencyControlToastId is non-empty; null fails too.
   */
  fun isValid(): Boolean {
    return !TextUtils.isEmpty(frequencyControlToastId)
  }

  /**
   * Exact string match, so null or "01" gives false; with isTranslationAnimation, at most one is
   * true.
   */
  val isLottieAnimation: Boolean get() {
    return "1" == animationType
  }

  val isTranslationAnimation: Boolean get() {
    return "2" == animationType
  }
}
