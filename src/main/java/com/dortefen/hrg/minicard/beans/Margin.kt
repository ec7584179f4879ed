/*
 * Holds four immutable margin strings, so the shallow copy from clone is enough.
 */
package com.dortefen.hrg.minicard.beans

data class Margin(val left: String? = null,
                  val top: String? = null,
                  val right: String? = null,
                  val bottom: String? = null): Cloneable {
    public override fun clone(): Margin {
       return super.clone() as Margin
    }
}
