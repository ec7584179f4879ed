package com.dortefen.zpb.imchatquick.view.filter.popup

import java.io.Serializable

/**
 * zpb筛选项
 */
data class ZpbFilterBean(
    val type: Int,
    val content: String
) : Serializable
