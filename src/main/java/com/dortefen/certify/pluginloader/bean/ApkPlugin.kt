package com.dortefen.certify.pluginloader.bean

/**
 * 插件包：名称、版本、ABI、下载地址与 MD5
 */
data class ApkPlugin(val name: String, val version: String, val abi: String, val url: String, val md5: String)
