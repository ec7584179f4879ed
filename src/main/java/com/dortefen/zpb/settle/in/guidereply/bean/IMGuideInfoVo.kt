/*
 * Nullable-string holder for a guide card: Lottie URL, title, content, one button and a log
 * parameter.
 */
package com.dortefen.zpb.settle.`in`.guidereply.bean

data class IMGuideInfoVo(val lottieUrl: String?,
                         val title: String?,
                         val content: String?,
                         val btnTitle: String?,
                         val btnAction: String?,
                         val logParam: String?)
