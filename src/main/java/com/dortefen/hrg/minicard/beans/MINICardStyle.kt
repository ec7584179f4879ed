/*
 * Pairs a style name and card type with its attributes. clone copies the attribute object too, so
 * editing a clone's attrs leaves the original unchanged.
 */
package com.dortefen.hrg.minicard.beans

class MINICardStyle : Cloneable {
    var miniCardType: String? = null

    /**
     * 样式名
     */
    var name: String? = null

    /**
     * 样式属性
     */
    var attrs: MINICardStyleAttributes? = null

    override fun toString(): String {
        return "MINICardStyle(name=$name, miniCardType=$miniCardType, attrs=$attrs)"
    }

    public override fun clone(): MINICardStyle {
        val style = super.clone() as MINICardStyle
        style.attrs = this.attrs?.clone()
        return style
    }

}
