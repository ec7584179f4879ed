/*
 * Holds a style's font colour, style and size plus an optional background, read from JSON by Gson
 * under the @SerializedName keys. merge lays another attribute set over this one, and clone
 * returns a copy with its own background object.
 */
package com.dortefen.hrg.minicard.beans

import com.google.gson.annotations.SerializedName
import com.dortefen.hrg.minicard.card.value.SupportExpression

class MINICardStyleAttributes : Cloneable {
    /**
     * 背景属性
     */
    @SupportExpression
    var background: MINICardBackgroundAttr?= null;

    /**
     * 字体颜色
     */
    @SerializedName("font-color")
    var fontColor: String? = null

    /**
     * 字体样式
     */
    @SerializedName("font-style")
    var fontStyle: String = "normal"

    /**
     * 字体大小
     */
    @SerializedName("font-size")
    var fontSize: String? = null

    override fun toString(): String {
        return "MINICardStyleAttributes(background=$background, fontColor=$fontColor, fontSize=$fontSize, fontStyle='$fontStyle')"
    }

    fun merge(attr: MINICardStyleAttributes) {
        if (attr.fontColor.isNullOrEmpty().not()) {
            this.fontColor = attr.fontColor
        }
        // fontStyle defaults to "normal", so merging a freshly built argument resets this value to
        // "normal".
        if (attr.fontStyle.isNotEmpty()) {
            this.fontStyle = attr.fontStyle
        }
        if (attr.fontSize.isNullOrEmpty().not()) {
            this.fontSize = attr.fontSize
        }
        // When this object has no background, an empty one is created first. The argument's
        // background is then merged into it field by field, so the argument's background object
        // itself is not stored here.
        attr.background?.let {
            if (this.background == null) {
                this.background = MINICardBackgroundAttr()
            }
            this.background?.merge(it)
        }
    }

    public override fun clone(): MINICardStyleAttributes {
        val attrs = super.clone() as MINICardStyleAttributes
        attrs.background = this.background?.clone()
        return attrs
    }
}
