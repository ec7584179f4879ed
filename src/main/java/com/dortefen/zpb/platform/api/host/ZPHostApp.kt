/*
 * Closed set of host app kinds, each a singleton object carrying a readable display name.
 */
package com.dortefen.zpb.platform.api.host

/**
 * @description 宿主App类型
 */

sealed class ZPHostApp(val readableName: String) {
    object App58 : ZPHostApp("58同城")

    object AppZCM : ZPHostApp("招财猫")

    object AppGJ : ZPHostApp("赶集")
}
