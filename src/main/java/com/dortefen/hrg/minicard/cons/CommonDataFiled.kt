/*
 * Keeps two field-name strings, "extend" and "dynamicExtend", as shared compile-time constants.
 */
package com.dortefen.hrg.minicard.cons

object CommonDataFiled {
    const val EXTEND_FIELD = "extend"
    const val DYNAMIC_EXTEND_FIELD = "dynamicExtend"
}
