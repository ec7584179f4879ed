package com.dortefen.client.module.number.NRPublish.bean.single

/**
 * Subclasses must supply non-null dataName and dataValue strings.
 */
abstract class SingleBaseVo {
    abstract val dataName: String
    abstract val dataValue: String
}
