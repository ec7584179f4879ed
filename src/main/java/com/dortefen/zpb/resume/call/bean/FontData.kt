package com.dortefen.zpb.resume.call.bean

/**
 * 字体混淆内容
 */
data class FontData(val fontKey: String?, val fontUrl: String?)
