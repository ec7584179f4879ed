package com.dortefen.hrg.minicard.beans

/**
 * 文件名: StyleConfigs
 */
data class StyleConfigs(
    val version: String = "",
    val styles: String?
)
