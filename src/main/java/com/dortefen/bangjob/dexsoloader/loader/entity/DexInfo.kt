package com.dortefen.bangjob.dexsoloader.loader.entity

/**
 * 下发的dex配置
 */
class DexInfo {
    var filterVersion: Int = 0

    /**
     * dex中要调用的类
     */
    var className: String? = null

    var dexUrl: String? = null

    /**
     * 文件校验值，为空时不校验
     */
    var dexMd5: String? = null
}
