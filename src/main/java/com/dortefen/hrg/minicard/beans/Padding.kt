/*
 * Holds view padding for the four edges as nullable strings, copyable through clone.
 */
package com.dortefen.hrg.minicard.beans

/**
 * View 上下左右边距实体
 */
data class Padding(
    var left: String? = null,
    var top: String? = null,
    var right: String? = null,
    var bottom: String? = null
) : Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Padding {
        // Object.clone copies each field reference, which is enough here because Strings are
        // immutable.
        return super.clone() as Padding
    }
}
