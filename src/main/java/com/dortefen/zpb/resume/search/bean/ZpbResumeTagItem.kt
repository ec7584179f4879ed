package com.dortefen.zpb.resume.search.bean

import java.io.Serializable

/**
 * 简历标签：type "1" 为图片标签（imgUrl），"2" 为文字标签（text 及各颜色）
 */
data class ZpbResumeTagItem(
    val type: String? = null,
    val imgUrl: String? = null,
    val text: String? = null,
    val textColor: String? = null,
    val borderColor: String? = null,
    val bgStartColor: String? = null,
    val bgEndColor: String? = null,
) : Serializable
