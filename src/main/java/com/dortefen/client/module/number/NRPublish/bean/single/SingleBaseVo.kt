package com.dortefen.client.module.number.NRPublish.bean.single

/**
 * Subclasses supply the display name and the value of one wheel item.
 */
abstract class SingleBaseVo {
    abstract val dataName: String?
    abstract val dataValue: String?
}
